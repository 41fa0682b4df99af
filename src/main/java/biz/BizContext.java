package biz;

/**
 * The context of a payment call that results are parsed for.
 */
public class BizContext {
}

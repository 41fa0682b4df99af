/*
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
package app.map.model;

public final class OptionsException extends RuntimeException {

    private static final long serialVersionUID = -3541841807100437802L;

    /**
     * 设置运行异常信息
     *
     * @param eMessage 异常信息对象
     */
    public OptionsException(String eMessage) {
        super(eMessage);
    }
}

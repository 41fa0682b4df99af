package app.core;

public enum ResultCode {
    SuccessCode, ShowCode, InfoCode, AgreeCode
}

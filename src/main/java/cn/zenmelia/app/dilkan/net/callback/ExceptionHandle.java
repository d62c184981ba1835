package cn.zenmelia.app.dilkan.net.callback;

public class ExceptionHandle {

    /**
     * A failed request: code is the HTTP status, or 1000 when no answer could be read.
     */
    public static class ResponseThrowable extends Exception {

        public int code;

        public ResponseThrowable(Throwable throwable, int code) {
            super(throwable.getMessage(), throwable);
            this.code = code;
        }
    }
}

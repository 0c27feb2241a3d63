package global.network;

public class BaseResponse {
    private String responseStatus;
    private String responseMessage;
    private String responseSlack;
    private String errorMessage;

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getResponseSlack() {
        return responseSlack;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

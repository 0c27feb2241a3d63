package global.utils.enm;

public enum ResponseCode {
    OK
}

package global.utils.enm;

public enum ResponseStatus {
    OK
}

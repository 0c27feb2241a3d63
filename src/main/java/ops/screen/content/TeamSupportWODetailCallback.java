/*
 * Single-method callback that hands a name and a code string to its implementer.
 */
package ops.screen.content;

public interface TeamSupportWODetailCallback {
    void getPhoto(String name, String code);
}

/*
 * Callback through which tabs get the new, ongoing and completed lists and open an item's detail.
 */
package ops.screen.content;

import java.util.List;

public interface TeamSupportWOHomeTabCallback {
    void detail(Long id, Long idCFPpk, String flag);
    List<TeamSupportWOHomeTabModel> getNew();
    List<TeamSupportWOHomeTabModel> getOnGoing();
    List<TeamSupportWOHomeTabModel> getCompleted();
}

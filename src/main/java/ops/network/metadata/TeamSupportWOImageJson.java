package ops.network.metadata;

import global.network.BaseResponse;

public class TeamSupportWOImageJson {
    public class Callback extends BaseResponse {
    }
}

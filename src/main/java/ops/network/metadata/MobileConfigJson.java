package ops.network.metadata;

import global.network.BaseResponse;

import java.util.List;

public class MobileConfigJson {
    public class Callback extends BaseResponse {
        private List<MobileConfig> list;

        public List<MobileConfig> getList() {
            return list;
        }

        public class MobileConfig {
            private String value;

            public String getValue() {
                return value;
            }
        }
    }
}

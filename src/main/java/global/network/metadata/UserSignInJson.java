package global.network.metadata;

import global.network.BaseResponse;

public class UserSignInJson {
    public class Request {
        private Integer version;
        private String username;
        private String password;
        private String key;

        public void setVersion(Integer version) {
            this.version = version;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    public class Callback extends BaseResponse {
        private User user;

        public User getUser() {
            return user;
        }

        public class User {
            private Long userId;
            private String name;
            private String email;
            private String roleName;
            private Long roleGroupId;
            private Long parentId;
            private Long branchId;
            private String branch;
            private String branchType;

            public Long getUserId() {
                return userId;
            }

            public String getName() {
                return name;
            }

            public String getEmail() {
                return email;
            }

            public String getRoleName() {
                return roleName;
            }

            public Long getRoleGroupId() {
                return roleGroupId;
            }

            public Long getParentId() {
                return parentId;
            }

            public Long getBranchId() {
                return branchId;
            }

            public String getBranch() {
                return branch;
            }

            public String getBranchType() {
                return branchType;
            }
        }
    }
}

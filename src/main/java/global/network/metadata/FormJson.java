package global.network.metadata;

import global.network.BaseResponse;

import java.util.List;

public class FormJson {
    public class Request {
        private String formName;

        public void setFormName(String formName) {
            this.formName = formName;
        }

        public class Value {
            private String key;
            private String value;
            private List<Value> multiple;

            public void setKey(String key) {
                this.key = key;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setMultiple(List<Value> multiple) {
                this.multiple = multiple;
            }
        }
    }

    public class Callback extends BaseResponse {
        private Integer formVersion;
        private List<Form> forms;

        public Integer getFormVersion() {
            return formVersion;
        }

        public List<Form> getForms() {
            return forms;
        }

        public class Form {
            private String name;
            private String form;

            public String getName() {
                return name;
            }

            public String getForm() {
                return form;
            }
        }
    }
}

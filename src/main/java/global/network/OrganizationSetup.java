package global.network;

public class OrganizationSetup {
    public class CallBack extends BaseResponse {
        private String upperCaseLetter;
        private String numericUserPass;
        private String alphabetUserPass;
        private Integer maxRowPass;
        private Integer minLengthPass;

        public String getUpperCaseLetter() {
            return upperCaseLetter;
        }

        public String getNumericUserPass() {
            return numericUserPass;
        }

        public String getAlphabetUserPass() {
            return alphabetUserPass;
        }

        public Integer getMaxRowPass() {
            return maxRowPass;
        }

        public Integer getMinLengthPass() {
            return minLengthPass;
        }
    }
}

/*
 * Describes one navigation drawer row: the drawer side it belongs to, the kind of row it is, and
 * the texts and icons for that kind. Fields are grouped by kind: three texts and an icon for a
 * header, one text for a one-line row, two texts for a two-line row, and a text plus icon for an
 * icon row. Divider and empty rows carry only their flag.
 */
package global.screen.navigation;

public class NavigationDrawerModel {
    private Side side;
    /**
     * The row-kind flags all start false, and no setter clears the others, so nothing here stops a
     * row from having several kinds or none.
     */
    private boolean isHeader = false;
    private boolean isOneLine = false;
    private boolean isOneLineWithIcon = false;
    private boolean isTwoLines = false;
    private boolean isDivider = false;
    private boolean isEmpty = false;
    private String headerText1;
    private String headerText2;
    private String headerText3;
    /**
     * Icon fields are plain ints and stay 0 if never set.
     */
    private int headerIcon;
    private String oneLineText;
    private String twoLinesText1;
    private String twoLinesText2;
    private String oneLineWithIconText;
    private int oneLineWithIconIcon;

    /**
     * Two drawer sides; their ordinals 0 and 1 are the integers that byOrdinal decodes.
     */
    public enum Side {
        USER, TASK;
        /**
         * Reverses ordinal() for the two constants: 0 gives USER and 1 gives TASK. Any other
         * value, negative or larger, gives null instead of the exception that values()[x] would
         * raise.
         */
        public static Side byOrdinal(int x) {
            switch (x) {
                case 0:
                    return USER;
                case 1:
                    return TASK;
            }

            return null;
        }
    }

    public Side getSide() {
        return side;
    }

    public void setSide(Side side) {
        this.side = side;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setIsHeader(boolean isHeader) {
        this.isHeader = isHeader;
    }

    public boolean isOneLine() {
        return isOneLine;
    }

    public void setIsOneLine(boolean isOneLine) {
        this.isOneLine = isOneLine;
    }

    public boolean isOneLineWithIcon() {
        return isOneLineWithIcon;
    }

    public void setIsOneLineWithIcon(boolean isOneLineWithIcon) {
        this.isOneLineWithIcon = isOneLineWithIcon;
    }

    public boolean isTwoLines() {
        return isTwoLines;
    }

    public void setIsTwoLines(boolean isTwoLines) {
        this.isTwoLines = isTwoLines;
    }

    public boolean isDivider() {
        return isDivider;
    }

    public void setIsDivider(boolean isDivider) {
        this.isDivider = isDivider;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public String getHeaderText1() {
        return headerText1;
    }

    public void setHeaderText1(String headerText1) {
        this.headerText1 = headerText1;
    }

    public String getHeaderText2() {
        return headerText2;
    }

    public void setHeaderText2(String headerText2) {
        this.headerText2 = headerText2;
    }

    public String getHeaderText3() {
        return headerText3;
    }

    public void setHeaderText3(String headerText3) {
        this.headerText3 = headerText3;
    }

    public int getHeaderIcon() {
        return headerIcon;
    }

    public void setHeaderIcon(int headerIcon) {
        this.headerIcon = headerIcon;
    }

    public String getOneLineText() {
        return oneLineText;
    }

    public void setOneLineText(String oneLineText) {
        this.oneLineText = oneLineText;
    }

    public String getTwoLinesText1() {
        return twoLinesText1;
    }

    public void setTwoLinesText1(String twoLinesText1) {
        this.twoLinesText1 = twoLinesText1;
    }

    public String getTwoLinesText2() {
        return twoLinesText2;
    }

    public void setTwoLinesText2(String twoLinesText2) {
        this.twoLinesText2 = twoLinesText2;
    }

    public String getOneLineWithIconText() {
        return oneLineWithIconText;
    }

    public void setOneLineWithIconText(String oneLineWithIconText) {
        this.oneLineWithIconText = oneLineWithIconText;
    }

    public int getOneLineWithIconIcon() {
        return oneLineWithIconIcon;
    }

    public void setOneLineWithIconIcon(int oneLineWithIconIcon) {
        this.oneLineWithIconIcon = oneLineWithIconIcon;
    }
}

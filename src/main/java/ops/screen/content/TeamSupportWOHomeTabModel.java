/*
 * Wraps one row for the tab lists in one of three bucket model types, each kept in its own field.
 * Nothing links the setters, so several fields can be set at once. A getter whose field was never
 * set returns null, so code reading a row must use the getter that matches the model it stored.
 */
package ops.screen.content;

public class TeamSupportWOHomeTabModel {

    private TeamSupportWOHomeBucketModel.newModel newModel;
    private TeamSupportWOHomeBucketModel.onGoingModel onGoingModel;
    private TeamSupportWOHomeBucketModel.completedModel completedModel;

    public TeamSupportWOHomeBucketModel.completedModel getCompletedModel() {
        return completedModel;
    }

    public void setCompletedModel(TeamSupportWOHomeBucketModel.completedModel completedModel) {
        this.completedModel = completedModel;
    }

    public TeamSupportWOHomeBucketModel.newModel getNewModel() {
        return newModel;
    }

    public void setNewModel(TeamSupportWOHomeBucketModel.newModel newModel) {
        this.newModel = newModel;
    }

    public TeamSupportWOHomeBucketModel.onGoingModel getOnGoingModel() {
        return onGoingModel;
    }

    public void setOnGoingModel(TeamSupportWOHomeBucketModel.onGoingModel onGoingModel) {
        this.onGoingModel = onGoingModel;
    }
}

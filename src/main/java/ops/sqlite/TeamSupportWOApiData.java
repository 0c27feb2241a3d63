/*
 * Keeps a user's write-off team support tasks in step between the server and local SQLite tables,
 * and uploads the result of one task. init must run first, since every other method uses the
 * endpoints and data helpers it creates. callMapping fetches the task list, saveData merges it
 * into the task table, and createList rebuilds the new, ongoing and completed lists through a
 * fixed chain of calls that ends in updateList. apiPhoto starts the upload, sendPhoto sends the
 * photos one at a time, submitData posts the result and updateIdData confirms it. These steps
 * share the progress dialog, the photo queue with its imageIndex cursor, and resultMetaData.
 */
package ops.sqlite;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;

import global.network.BaseEndPoint;
import global.sqlite.ActiveData;
import global.sqlite.UserData;

import id.co.syvaria.mobile.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import ops.network.TeamSupportWOEndPoint;
import ops.network.metadata.BaseRetrofit;
import ops.network.metadata.TeamSupportDeleteWOImageJson;
import ops.network.metadata.TeamSupportWOImageJson;
import ops.network.metadata.TeamSupportWOSubmitJson;
import ops.network.metadata.TeamSupportWOTaskJson;
import ops.network.metadata.TeamSupportWOUpdateIdJson;
import ops.screen.content.TeamSupportWOHomeActivity;
import ops.screen.content.TeamSupportWOHomeBucketModel;
import ops.utils.CameraHelper;

import retrofit2.Call;

/**
 * The code calls getSystemService, startActivity and dialog builders on this, so the base class
 * must be a Context such as an Activity.
 */
public class TeamSupportWOApiData extends BaseRetrofit {
    protected ActiveData activeData;

    /**
     * Each list is replaced with a new list by the createList chain rather than filled in place,
     * so holders of an old reference keep a list that was cleared just before the swap.
     */
    protected List<TeamSupportWOHomeBucketModel.newModel> listNew = new ArrayList<>();
    protected List<TeamSupportWOHomeBucketModel.onGoingModel> listOnGoing = new ArrayList<>();
    protected List<TeamSupportWOHomeBucketModel.completedModel> listCompleted = new ArrayList<>();

    protected TeamSupportWOEndPoint endPoint;
    protected BaseEndPoint baseEndPoint;

    protected UserData userData;
    /**
     * Progress dialog shown by apiPhoto; whichever upload step ends the chain, by success or by
     * failure, dismisses it.
     */
    private MaterialDialog dialog;

    protected TelephonyManager telephonyManager;
    protected LocationManager locationManager;

    protected TeamSupportWOLookupData lookupData;

    protected TeamSupportWOTaskData taskData;
    protected List<TeamSupportWOTaskMetaData> listMetaData;
    protected TeamSupportWOTaskMetaData detailMetaData;

    protected TeamSupportWOImageData imageData;

    protected TeamSupportWOResultData resultData;

    /**
     * Photo queue for one upload run; imageIndex is the position of the photo being sent and moves
     * forward only in sendPhoto's success callback.
     */
    protected List<TeamSupportWOImageMetaData> listImageMetaData;
    /**
     * Only submitData assigns this in the shown code, so taskAssign relies on submitData having
     * run earlier on this instance.
     */
    protected TeamSupportWOResultMetaData resultMetaData;
    protected Integer imageIndex;


    /**
     * initiateApiData runs before the two create calls that read retrofit and retrofitLoc, and
     * everything created here is used by every later method.
     */
    protected void init() {

        initiateApiData();

        endPoint = retrofit.create(TeamSupportWOEndPoint.class);
        baseEndPoint = retrofitLoc.create(BaseEndPoint.class);

        telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        userData = new UserData(this);
        activeData = new ActiveData(this);

        lookupData = new TeamSupportWOLookupData(this);

        taskData= new TeamSupportWOTaskData(this);

        imageData = new TeamSupportWOImageData(this);

        resultData = new TeamSupportWOResultData(this);
    }


    /**
     * Starts an upload with a progress dialog that cannot be cancelled. It asks the server to
     * delete files under cfid, picks the local photos to send, then sends the first photo, or goes
     * straight to submitData when there are none.
     */
    protected void apiPhoto(final Long cfid, final Long mwid, final Boolean unitHolder) {
        dialog = new MaterialDialog.Builder(this)
                .content(R.string.loading)
                .progress(true, 0)
                .cancelable(false)
                .show();

        if(networkConnection.isNetworkConnected()) {

            // Clears files the server holds for cfid. This means a retry after a failed run starts
            // from no uploaded photos, matching what deleteFileIfError does on failure.
            TeamSupportDeleteWOImageJson.Request request = new TeamSupportDeleteWOImageJson().new Request();
            request.setVersion(config.getServerVersion());
            request.setUsername(userData.getActiveUser().getUsername());
            request.setCfApplicationId(cfid);


            Call<TeamSupportDeleteWOImageJson.Callback> delete = endPoint.deleteFile(request);
            // Both callbacks are empty, so the upload below goes on whatever the delete returns.
            callRetrofit(delete, new BaseRetrofit.GetCode<TeamSupportDeleteWOImageJson.Callback>() {
                @Override
                public void responseOk(TeamSupportDeleteWOImageJson.Callback data) {

                }

                @Override
                public void serviceUnavailable() {

                }
            });

            // For a unit holder result, photos of every category are taken, first by application
            // id and then by mapping id. imageIndex is reset to 0 only when the chosen list is not
            // empty.
            if(unitHolder){
                listImageMetaData = imageData.selectList(cfid,null);
                if (listImageMetaData.size()==0){
                    // no images stored under the application id, fall back to the mapping id
                    listImageMetaData = imageData.selectList(null,mwid);
                    if (listImageMetaData.size()!=0){

                        imageIndex = 0;
                    }
                }else {
                    imageIndex = 0;
                }
            }else {
                // For a debtor result, UNIT_HOLDER photos of this mapping id are deleted from the
                // local table for good, and only DEBITUR photos are taken, again by application id
                // first and then by mapping id.
                for (TeamSupportWOImageMetaData image : imageData.selectList(null,mwid,"UNIT_HOLDER")) imageData.delete(image.getSqliteId());
                listImageMetaData = imageData.selectList(cfid,null,"DEBITUR");
                if (listImageMetaData.size()==0){
                    listImageMetaData = imageData.selectList(null,mwid,"DEBITUR");
                    if (listImageMetaData.size()!=0){

                        imageIndex = 0;
                    }
                }else {
                    imageIndex = 0;
                }
            }
            // The progress dialog stays open here, because submitData's callbacks dismiss it.
            if (listImageMetaData.size()==0){
                // no photos to upload: the result is sent alone
                submitData(mwid,cfid);
                return;
            }

            // Only the first photo is sent here; each success in sendPhoto sends the next one. The
            // ids passed on come from the photo row, not from this method's arguments.
            sendPhoto(
                    listImageMetaData.get(imageIndex).getP(),
                    listImageMetaData.get(imageIndex).getTp(),
                    listImageMetaData.get(imageIndex).getLat(),
                    listImageMetaData.get(imageIndex).getLng(),
                    listImageMetaData.get(imageIndex).getCfid(),
                    listImageMetaData.get(imageIndex).getMwid()
            );





        }else {
            // With no connection nothing is sent and the local data stays as it is.
            dialog.dismiss();
            dialog(R.string.errorNoInternetConnection);
        }


    }

    /**
     * Uploads one photo as a multipart request. The file goes in the "_file" part as image/jpeg,
     * and its details go in text parts keyed by field name. latt, lngt, cfid and the server
     * version must not be null, since toString is called on each.
     */
    protected void sendPhoto(String path, String category, Double latt, Double lngt, final Long cfid, final Long mwid) {

        final File file = new File(path);

        final RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        final MultipartBody.Part multiImage = MultipartBody.Part.createFormData("_file", file.getName(), fileBody);

        RequestBody fileCategory = RequestBody.create(MediaType.parse("text/plain"), category);
        RequestBody fileLatt = RequestBody.create(MediaType.parse("text/plain"), latt.toString());
        RequestBody fileLngt = RequestBody.create(MediaType.parse("text/plain"), lngt.toString());
        RequestBody cf = RequestBody.create(MediaType.parse("text/plain"), cfid.toString());
        RequestBody version = RequestBody.create(MediaType.parse("text/plain"), config.getServerVersion().toString());
        RequestBody uname = RequestBody.create(MediaType.parse("text/plain"), userData.getActiveUser().getUsername());
        RequestBody imageType = RequestBody.create(MediaType.parse("text/plain"), "image/jpeg");
        // The size is sent in whole kilobytes, cut down by integer division: a file of 250000
        // bytes gives 250000/1024 = 244.
        RequestBody length = RequestBody.create(MediaType.parse("text/plain"), Integer.valueOf((int) file.length()/1024).toString());
        RequestBody filename = RequestBody.create(MediaType.parse("text/plain"), CameraHelper.getFilename(path));

        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("cfApplicationId", cf);
        map.put("version", version);
        map.put("fileCategory", fileCategory);
        map.put("latitude", fileLatt);
        map.put("longitude", fileLngt);
        map.put("username", uname);
        map.put("fileContentType", imageType);
        map.put("fileSize", length);
        map.put("fileName", filename);

        // cfid and mwid are captured so that the callbacks can carry them on to submitData or to
        // the error dialog.
        Call<TeamSupportWOImageJson.Callback> imageApi = endPoint.postImage(map, multiImage);
        callRetrofit(imageApi, new BaseRetrofit.GetCode<TeamSupportWOImageJson.Callback>() {
            @Override
            public void responseOk(TeamSupportWOImageJson.Callback data) {
                // Moves the cursor on; when it reaches the list size, every photo has been sent.
                // With 3 photos, apiPhoto sends index 0, and the successes move it to 1, then 2,
                // then 3, where 3 equals the size and submitData runs.
                imageIndex = imageIndex+1;
                if (imageIndex==listImageMetaData.size()){
                    submitData(mwid,cfid);
                }else{
                    sendPhoto(
                            listImageMetaData.get(imageIndex).getP(),
                            listImageMetaData.get(imageIndex).getTp(),
                            listImageMetaData.get(imageIndex).getLat(),
                            listImageMetaData.get(imageIndex).getLng(),
                            listImageMetaData.get(imageIndex).getCfid(),
                            listImageMetaData.get(imageIndex).getMwid()
                    );
                }


            }

            @Override
            public void serviceUnavailable() {
                // A failure on any photo stops the chain. Closing the error dialog deletes the
                // photos this run already uploaded under cfid, and the next apiPhoto starts again
                // from index 0.
                dialog.dismiss();
                dialogError("Unggah Gagal Harap Coba Lagi",cfid);
            }
        });

    }

    /**
     * Posts the locally saved result for the active user and this mapping id. A result row must
     * exist, because its fields are read with no null check.
     */
    protected void submitData(final Long mwid,final Long cfid){
        Log.e("masuk", "submit data");

        resultMetaData = resultData.select(userData.getActiveUser().getUserId(),mwid);

        TeamSupportWOSubmitJson.Request request = new TeamSupportWOSubmitJson().new Request();
        // The role name is set only for asset recovery staff; for every other role it is left
        // unset on the request.
        if(userData.getActiveUser().getRoleName().equalsIgnoreCase("ASSET_RECOVERY_STAFF")){
            request.setRoleName("ASSET_RECOVERY_STAFF");
        }
        request.setVersion(config.getServerVersion());
        request.setStartTime(resultMetaData.getSt());

        request.setUnitHolderAddress(resultMetaData.getUha());
        request.setUnitHolderName(resultMetaData.getUhn());
        request.setUnitHolderNote(resultMetaData.getUhnt());
        request.setNote(resultMetaData.getNp());
        request.setCfApplicationId(resultMetaData.getCfid());
        // Username and user id come from the stored result row, not from the active user.
        request.setUsername(resultMetaData.getCrb());
        request.setUserid(resultMetaData.getUid());

        request.setUnitHolderHandphone(resultMetaData.getUhh());
        request.setStatus(resultMetaData.getSts());
        request.setMappingWoId(resultMetaData.getMwid());
        request.setIdSubKodePenanganan(resultMetaData.getIdsk());
        request.setFinishTime(resultMetaData.getFt());
        request.setDescription(resultMetaData.getDesc());

        Call<TeamSupportWOSubmitJson.Callback> submit = endPoint.submit(request);
        callRetrofit(submit, new BaseRetrofit.GetCode<TeamSupportWOSubmitJson.Callback>() {
            @Override
            public void responseOk(TeamSupportWOSubmitJson.Callback data) {
                // Chains to updateIdData with the handling id the server returned and the cfid
                // from the result row.
                updateIdData(data.getPenangananWoId(),resultMetaData.getCfid(),mwid);
            }

            @Override
            public void serviceUnavailable() {
                dialog.dismiss();
                dialogError("Unggah Gagal Harap Coba Lagi",cfid);
            }
        });


    }

    /**
     * Last step of an upload: it links the server's handling id to the application id.
     */
    protected void updateIdData (Long penanganId, Long cfid, final Long mwid){
        TeamSupportWOUpdateIdJson.Request request = new TeamSupportWOUpdateIdJson().new Request();
        request.setUsername(userData.getActiveUser().getUsername());
        request.setVersion(config.getServerVersion());
        request.setPenangananWoId(penanganId);
        request.setCfApplicationId(cfid);

        Call<TeamSupportWOUpdateIdJson.Callback> call = endPoint.updateId(request);
        callRetrofit(call, new BaseRetrofit.GetCode<TeamSupportWOUpdateIdJson.Callback>() {
            @Override
            public void responseOk(TeamSupportWOUpdateIdJson.Callback data) {
                // Only here, after the photos, the submit and this call have all succeeded, is the
                // local task marked "submit" and the success dialog shown.
                dialog.dismiss();
                taskData.updateBy(userData.getActiveUser().getUserId(),mwid,"submit");
                dialogSuccess();
            }

            @Override
            public void serviceUnavailable() {
                dialog.dismiss();
                dialogError("Unggah Gagal Harap Coba Lagi",cfid);
            }
        });
    }

    /**
     * Marks the task "OK", which moves it to the completed list, using the mapping id of the last
     * submitted result.
     */
    @Override
    public void taskAssign() {
        taskData.updateBy(userData.getActiveUser().getUserId(),resultMetaData.getMwid(),"OK");
        dialogTaskAssign("Task Sudah dialihkan");
    }

    /**
     * Refreshes the task list from the server while the swipe spinner shows.
     */
    protected void callMapping(final SwipeRefreshLayout swipe) {
        swipe.setRefreshing(true);
        if (networkConnection.isNetworkConnected()) {
            TeamSupportWOTaskJson.Request request = new TeamSupportWOTaskJson().new Request();
            request.setVersion(config.getServerVersion());
            request.setTeamSupportWriteOffId(userData.getActiveUser().getUserId());
            request.setUsername(userData.getActiveUser().getUsername());

            Log.e("userId",""+userData.getActiveUser().getUserId());
            Log.e("im",""+userData.getActiveUser().getImei());
            Log.e("un",""+userData.getActiveUser().getUsername());

            Call<TeamSupportWOTaskJson.Callback> call = endPoint.task(request);
            callRetrofit(call, new BaseRetrofit.GetCode<TeamSupportWOTaskJson.Callback>() {
                @Override
                public void responseOk(TeamSupportWOTaskJson.Callback data) {
                    saveData(data,swipe);
                }

                // On service failure, or with no connection below, the lists are built from cached
                // tasks if any exist. Otherwise an error is shown: the failure dialog when the
                // service is down, the no-connection message when offline.
                @Override
                public void serviceUnavailable() {
                    swipe.setRefreshing(false);
                    if (taskData.count() > 0) {
                        createList();
                    } else {
                        showFailureDialog();
                    }
                }
            });
        } else {
            swipe.setRefreshing(false);
            if (taskData.count() > 0) {
                createList();
            } else {
                dialog(R.string.errorNoInternetConnection);
            }
        }

    }


    /**
     * Merges the server's tasks into the task table for the active user, keeping each local row
     * when select returns one, then turns the spinner off and rebuilds the lists.
     */
    protected void saveData(TeamSupportWOTaskJson.Callback data, SwipeRefreshLayout swipe){
        TeamSupportWOTaskMetaData task;

        taskData.deleteAllBy(userData.getActiveUser().getUserId());

        listMetaData = new ArrayList<>();

        for (TeamSupportWOTaskJson.Callback.MappingWO l : data.getListMappingWo()){
            task = taskData.select(userData.getActiveUser().getUserId(),l.getMappingWoId());
            if (task == null) {
                task = new TeamSupportWOTaskMetaData();
            }
            task.setSqliteId(task.getSqliteId());
            task.setMwid(l.getMappingWoId());
            task.setCfid(l.getCfApplicationId());
            task.setUid(userData.getActiveUser().getUserId());

            // Sets the local bucket status S. For NOT_RECOVERED, a local "saved" or "submit" stays
            // as it is unless the process is "Re-Input Penanganan WO", which gives "new"; with a
            // null process it becomes "submit". Any other local status becomes "new". A task with
            // no local status becomes "new" for "Input" or "Re-Input Penanganan WO", and "submit"
            // otherwise. For example, local "saved" with "Re-Input Penanganan WO" moves back to
            // the new list.
            if(l.getStatus().equalsIgnoreCase("NOT_RECOVERED")){
                if (task.getS() != null){
                    if (task.getS().equalsIgnoreCase("submit") || task.getS().equalsIgnoreCase("saved")){
                        if (l.getProsesName() != null) {
                            if (l.getProsesName().equalsIgnoreCase("Re-Input Penanganan WO")) {
                                task.setS("new");
                            } else {
                                task.setS(task.getS());
                            }
                        }else {
                            task.setS("submit");
                        }
                    }else{
                        task.setS("new");
                    }
                }else {
                    if (l.getProsesName() != null){
                        if ((l.getProsesName().equalsIgnoreCase("Re-Input Penanganan WO"))
                                || (l.getProsesName().equalsIgnoreCase("Input Penanganan WO")))
                        {
                            task.setS("new");
                        }else {

                            task.setS("submit");
                        }
                    }else {

                        task.setS("submit");
                    }

                }
            }else if (l.getStatus().equalsIgnoreCase("RECOVERED")){
                task.setS("OK");
                resultData.deleteAll(l.getMappingWoId());
                imageData.deleteAll(l.getMappingWoId());
            }

            // St holds the server's raw status, separate from the bucket status in S.
            task.setSt(l.getStatus());

            task.setA(l.getAlamat());
            task.setB(l.getBranch());
            task.setDd(l.getDueDate());
            task.setJp(l.getJumlahPenanganan());
            task.setLd(l.getLateDays());
            task.setNohp(l.getHandphone());
            task.setOst(l.getOsTerakhir());
            task.setP(l.getProduct());

            // Asset recovery staff see an empty process name on recovered tasks; every other case
            // keeps the server's process name.
            if (userData.getActiveUser().getRoleName().equalsIgnoreCase("ASSET_RECOVERY_STAFF")
                    && l.getStatus().equalsIgnoreCase("RECOVERED")){
                task.setPn("");
            }else {
                task.setPn(l.getProsesName());
            }

            task.setPpk(l.getPpk());
            task.setUt(l.getUnitTahun());
            task.setN(l.getNamaNasabah());
            task.setLn(l.getLastnote());
            task.setTmw(l.getTimeRetask());
            task.setKro(l.getDesctr());
            task.setUhn(l.getUnitHolderName());
            task.setUha(l.getUnitHolderAddress());
            task.setUhh(l.getUnitHolderHandphone());
            task.setUhnt(l.getUnitHolderNote());
            task.setKp(l.getKodePenanganan());
            task.setSubkp(l.getSubKodePenanganan());
            task.setNots(l.getNotets());
            task.setTmweb(l.getTimets());

            taskData.save(task);
            listMetaData.add(task);

        }

        // The lists are rebuilt by querying the table again, not from listMetaData.
        swipe.setRefreshing(false);
        createList();
    }

    /**
     * Builds the new list from rows whose status is "new" for the active user, then hands on to
     * createListOnGoing. Late days must not be null, because intValue is called on it.
     */
    protected void createList() {
        List<TeamSupportWOTaskMetaData> listTask = taskData.selectList(userData.getActiveUser().getUserId(),"new");
        TeamSupportWOHomeBucketModel.newModel model;

        List<TeamSupportWOHomeBucketModel.newModel> listModel = new ArrayList<>();

        for (TeamSupportWOTaskMetaData meta : listTask){
            model = new TeamSupportWOHomeBucketModel().new newModel();
            model.setSpecialCases(meta.getPn());
            model.setCfId(meta.getCfid());
            model.setName(meta.getN());
            model.setMoi(meta.getMwid());
            model.setPpk(meta.getPpk());
            model.setStatus(meta.getS());
            model.setLateDays(meta.getLd().intValue());
            model.setVehicle(meta.getP());
            // The download time is when the list is built, not when the task was fetched.
            model.setDownloadTime(new Date().getTime());
            model.setDateFrom(meta.getTmw());

            listModel.add(model);
        }

        listNew.clear();

        listNew = listModel;

        createListOnGoing();
    }

    /**
     * The ongoing list puts submitted tasks first, then saved ones, each row taking its handling
     * time from the local result when there is one.
     */
    protected void createListOnGoing(){
        List<TeamSupportWOTaskMetaData> listTaskSave = taskData.selectList(userData.getActiveUser().getUserId(),"saved");
        List<TeamSupportWOTaskMetaData> listTaskSubitt = taskData.selectList(userData.getActiveUser().getUserId(),"submit");

        List<TeamSupportWOTaskMetaData> listTask = new ArrayList<>();
        listTask.addAll(listTaskSubitt);
        listTask.addAll(listTaskSave);
        TeamSupportWOHomeBucketModel.onGoingModel model;
        TeamSupportWOResultMetaData resultMetaData;

        List<TeamSupportWOHomeBucketModel.onGoingModel> listModel = new ArrayList<>();

        for (TeamSupportWOTaskMetaData meta : listTask){
            resultMetaData = resultData.select(userData.getActiveUser().getUserId(),meta.getMwid());
            model = new TeamSupportWOHomeBucketModel().new onGoingModel();
            model.setSpecialCases(meta.getPn());
            model.setCfId(meta.getCfid());
            model.setMoi(meta.getMwid());
            model.setName(meta.getN());
            model.setPpk(meta.getPpk());
            model.setStatus(meta.getS());
            model.setLateDays(meta.getLd().intValue());
            model.setVehicle(meta.getP());
            if(resultMetaData != null){
                // A result with no finish time (null or 0) is still in progress, so its start time
                // is shown. A finished result, or a task with no result, shows the server's timets
                // value instead.
                if(resultMetaData.getFt() == null || resultMetaData.getFt() == 0) {
                    model.setHandleTime(resultMetaData.getSt());
                }else{
                    model.setHandleTime(meta.getTmweb());
                }
            }else {
                model.setHandleTime(meta.getTmweb());
            }

            listModel.add(model);
        }

        listOnGoing.clear();

        listOnGoing = listModel;

        createListCompleted();
    }

    /**
     * Builds the completed list from rows with status "OK", then calls updateList once all three
     * lists have been replaced.
     */
    protected void createListCompleted(){
        List<TeamSupportWOTaskMetaData> listTask = taskData.selectList(userData.getActiveUser().getUserId(),"OK");
        TeamSupportWOHomeBucketModel.completedModel model;

        List<TeamSupportWOHomeBucketModel.completedModel> listModel = new ArrayList<>();

        for (TeamSupportWOTaskMetaData meta : listTask){
            model = new TeamSupportWOHomeBucketModel().new completedModel();

            model.setSpecialCases(meta.getPn());
            model.setCfId(meta.getCfid());
            model.setMoi(meta.getMwid());
            model.setName(meta.getN());
            model.setPpk(meta.getPpk());
            model.setStatus(meta.getS());
            model.setLateDays(meta.getLd().intValue());
            model.setVehicle(meta.getP());

            listModel.add(model);
        }

        listCompleted.clear();

        listCompleted = listModel;

        updateList();
    }

    /**
     * Empty hook at the end of the createList chain; the three lists are current when it runs.
     */
    protected void updateList(){

    }

    /**
     * Pressing close asks the server to delete files under cfid, and the dialog closes only when
     * that request returns. Dismissing by cancel skips the delete.
     */
    protected void dialogError(String text,final Long cfid) {
        new MaterialDialog.Builder(this)
                .content(text)
                .positiveText(R.string.buttonClose)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog materialDialog) {
                        deleteFileIfError(cfid, materialDialog);
                    }
                })
                .cancelable(true)
                .show();
    }


    /**
     * Both outcomes close the dialog, so the user is never held on a failed delete.
     */
    private void deleteFileIfError(final Long cfid, final DialogInterface dialog) {

        TeamSupportDeleteWOImageJson.Request request = new TeamSupportDeleteWOImageJson().new Request();
        request.setUsername(userData.getActiveUser().getUsername());
        request.setVersion(config.getServerVersion());
        request.setCfApplicationId(cfid);


        Call<TeamSupportDeleteWOImageJson.Callback> delete = endPoint.deleteFile(request);
        callRetrofit(delete, new BaseRetrofit.GetCode<TeamSupportDeleteWOImageJson.Callback>() {
            @Override
            public void responseOk(TeamSupportDeleteWOImageJson.Callback data) {
                dialog.dismiss();
            }

            @Override
            public void serviceUnavailable() {
                // what stays uploaded is deleted first at the next submit
                dialog.dismiss();
            }
        });
    }

    /**
     * Pressing close opens the home screen. Dismissing by cancel leaves the user on the current
     * screen.
     */
    private void dialogSuccess() {

        new MaterialDialog.Builder(this)
                .content("Berhasil Unggah")
                .positiveText(R.string.buttonClose)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog materialDialog) {
                        startActivity(new Intent(getApplicationContext(), TeamSupportWOHomeActivity.class));
                        materialDialog.dismiss();
                    }
                })
                .cancelable(true)
                .show();

    }

    /**
     * Same navigation as dialogSuccess, but with the given message, and used after a task is
     * reassigned.
     */
    private void dialogTaskAssign(String txt) {

        new MaterialDialog.Builder(this)
                .content(txt)
                .positiveText(R.string.buttonClose)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog materialDialog) {
                        startActivity(new Intent(getApplicationContext(), TeamSupportWOHomeActivity.class));
                        materialDialog.dismiss();
                    }
                })
                .cancelable(true)
                .show();

    }



}

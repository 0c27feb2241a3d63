/*
 * GetLookupService downloads two lookup lists and caches them in TeamSupportWOLookupData: result
 * codes with their sub-codes under category "KODE", then document categories under "PHOTO". The
 * code request runs first, and the photo request is started only at the end of saveLookupKode. A
 * code response that fails, is not OK or is empty therefore also skips the photo download for that
 * start. Both requests send the server version and the active user's username, and a network
 * failure re-enqueues the same request at once. GetLookUpAutoStart is a broadcast receiver that
 * starts GetConfigurationService when the build name string matches "Team Support WO".
 */
package ops.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import global.sqlite.ActiveData;
import global.sqlite.UserData;
import global.utils.enm.ResponseCode;
import global.utils.etc.NetworkClient;
import global.utils.etc.NetworkConnection;

import id.co.syvaria.mobile.R;

import ops.network.TeamSupportWOEndPoint;
import ops.network.metadata.TeamSupportWOLookupJson;
import ops.sqlite.SQLiteConfigOps;
import ops.sqlite.TeamSupportWOLookupData;
import ops.sqlite.TeamSupportWOLookupMetaData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetLookUp{

    public static class GetLookupService extends Service {
        private Context context;
        private SQLiteConfigOps config;
        private UserData userData;
        private NetworkConnection networkConnection;
        private ActiveData activeData;
        private TeamSupportWOEndPoint endPoint;
        private TeamSupportWOLookupData lookupData;

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Each start command begins a new code-then-photo download chain.
            downloadLookUpCode();
            return Service.START_STICKY;
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            this.context = getApplicationContext();
            config = new SQLiteConfigOps(this.context);
            networkConnection = new NetworkConnection(this.context);
            userData = new UserData(this.context);
            // The base URL comes from SQLiteConfigOps and the HTTP client from NetworkClient, not
            // from per-service timeouts.
            endPoint = new Retrofit.Builder()
                    .baseUrl(config.getServer())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(NetworkClient.getOkHttpClient())
                    .build()
                    .create(TeamSupportWOEndPoint.class);
            activeData = new ActiveData(this.context);
            lookupData = new TeamSupportWOLookupData(this.context);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        public void downloadLookUpCode() {
            // Code is an inner class of Request, which is itself inner to TeamSupportWOLookupJson,
            // so outer instances must be created first.
            TeamSupportWOLookupJson.Request.Code body = new TeamSupportWOLookupJson().new Request().new Code();
            body.setVersion(config.getServerVersion());
            // Needs an active user, because the username is read straight from getActiveUser().
            body.setUsername(userData.getActiveUser().getUsername());
            endPoint.lookupCode(body).enqueue(new Callback<TeamSupportWOLookupJson.Callback.Code>() {
                @Override
                public void onResponse(Call<TeamSupportWOLookupJson.Callback.Code> call, Response<TeamSupportWOLookupJson.Callback.Code> response) {
                    if (response.isSuccessful()) {
                        // Old KODE rows are deleted only when the status is OK and the list has at
                        // least one entry, so an empty list leaves the previous cache in place.
                        if (response.body().getResponseStatus().equalsIgnoreCase("OK") && response.body().getListKodeHasilPenanganan().size() > 0) {
                            lookupData.deleteAll("KODE");
                            saveLookupKode(response);
                        }
                    }
                }

                @Override
                public void onFailure(Call<TeamSupportWOLookupJson.Callback.Code> call, Throwable t) {
                    // Retries at once with a fresh request, with no delay or count, so repeated
                    // network failures keep re-sending.
                    downloadLookUpCode();
                }
            });
        }

        /**
         * Writes one row per code and one per sub-code, then starts the photo download. For
         * example, code A with sub-codes A1 and A2 gives three rows: (KODE, A, status 1), (KODE,
         * A, A1, status 2) and (KODE, A, A2, status 2).
         */
        public void saveLookupKode(Response<TeamSupportWOLookupJson.Callback.Code> response) {
            for (TeamSupportWOLookupJson.Callback.Code.KodeHasilPenangananList kodeHasilPenangananList : response.body().getListKodeHasilPenanganan()) {
                TeamSupportWOLookupMetaData lookupMetaData = lookupData.select("KODE",kodeHasilPenangananList.getIdKodeHasilPenanganan());
                // An existing row is updated in place; otherwise a new one is filled and saved.
                if (lookupMetaData == null) {
                    lookupMetaData = new TeamSupportWOLookupMetaData();
                }
                lookupMetaData.setC("KODE");
                lookupMetaData.setIc(kodeHasilPenangananList.getIdKodeHasilPenanganan());
                lookupMetaData.setNc(kodeHasilPenangananList.getNamaKodeHasilPenanganan());
                lookupMetaData.setStatus(1);
                lookupData.save(lookupMetaData);
                // A null sub-code list means only the parent row is written.
                if (kodeHasilPenangananList.getSubKodeHasilPenangananList() != null){
                    for (TeamSupportWOLookupJson.Callback.Code.KodeHasilPenangananList.SubKodeHasilPenangananList subKodeHasilPenangananList : kodeHasilPenangananList.getSubKodeHasilPenangananList()) {
                        // Looks up sub-codes through the three-argument select, with a null parent
                        // id and the sub-code id.
                        TeamSupportWOLookupMetaData subLookupMetaData = lookupData.select("KODE",null,subKodeHasilPenangananList.getIdSubKodeHasilPenanganan());
                        if (subLookupMetaData == null) {
                            subLookupMetaData = new TeamSupportWOLookupMetaData();
                        }
                        subLookupMetaData.setC("KODE");
                        // Sub-code rows keep their parent's code id in Ic and their own id in Isc.
                        subLookupMetaData.setIc(kodeHasilPenangananList.getIdKodeHasilPenanganan());
                        subLookupMetaData.setIsc(subKodeHasilPenangananList.getIdSubKodeHasilPenanganan());
                        subLookupMetaData.setNsc(subKodeHasilPenangananList.getNamaKodeHasilPenanganan());
                        subLookupMetaData.setStatus(2);
                        lookupData.save(subLookupMetaData);
                    }
                }
            }

            // Called only after every code and sub-code row has been saved, so photo categories
            // always follow codes.
            downloadLookUpPhoto();
        }

        public void downloadLookUpPhoto() {
            TeamSupportWOLookupJson.Request.Photo body = new TeamSupportWOLookupJson().new Request().new Photo();
            body.setVersion(config.getServerVersion());
            body.setUsername(userData.getActiveUser().getUsername());
            // The category sent is fixed, so only this one document category list is requested.
            body.setCategory("PA_WO_FILE_CATEGORY");
            endPoint.lookupPhoto(body).enqueue(new Callback<TeamSupportWOLookupJson.Callback.Photo>() {
                @Override
                public void onResponse(Call<TeamSupportWOLookupJson.Callback.Photo> call, Response<TeamSupportWOLookupJson.Callback.Photo> response) {
                    if (response.isSuccessful()) {
                        // ResponseCode.OK.name() is the constant's name, "OK", compared ignoring
                        // case as in the code request.
                        if (response.body().getResponseStatus().equalsIgnoreCase(ResponseCode.OK.name()) && response.body().getList().size() > 0) {
                            lookupData.deleteAll("PHOTO");
                            saveLookupPhoto(response);
                        }
                    }
                }

                @Override
                public void onFailure(Call<TeamSupportWOLookupJson.Callback.Photo> call, Throwable t) {
                    // Same immediate, unlimited retry as the code request.
                    downloadLookUpPhoto();
                }
            });
        }

        public void saveLookupPhoto(Response<TeamSupportWOLookupJson.Callback.Photo> response) {
            for (TeamSupportWOLookupJson.Callback.Photo.LookupDocumentCategory lookupDocumentCategory : response.body().getList()) {
                // The lookup id is passed first and the category second.
                TeamSupportWOLookupMetaData lookupMetaData = lookupData.select(lookupDocumentCategory.getLookupId(), "PHOTO");
                if (lookupMetaData == null) {
                    lookupMetaData = new TeamSupportWOLookupMetaData();
                }
                lookupMetaData.setC("PHOTO");
                lookupMetaData.setT(lookupDocumentCategory.getDescription());
                lookupMetaData.setN(lookupDocumentCategory.getName());
                lookupMetaData.setCp(lookupDocumentCategory.getCode());
                // Photo rows set no status, unlike the KODE rows, which use 1 or 2.
                lookupMetaData.setIdCp(lookupDocumentCategory.getLookupId());
                lookupData.save(lookupMetaData);
            }
        }
    }

    public static class GetLookUpAutoStart extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Compared against a string resource ignoring case, so only builds whose buildName
            // matches act on the broadcast.
            if (context.getString(R.string.buildName).equalsIgnoreCase("Team Support WO")) {
                // Starts the GPS settings chain in GetConfigurationService, not GetLookupService.
                Intent service = new Intent(context, GetConfigurationService.class);
                context.startService(service);
            }
        }
    }
}

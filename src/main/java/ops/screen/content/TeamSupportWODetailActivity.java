package ops.screen.content;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import global.utils.etc.NumberSeparator;

import id.co.syvaria.mobile.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ops.sqlite.TeamSupportWOApiData;
import ops.sqlite.TeamSupportWOImageMetaData;
import ops.sqlite.TeamSupportWOLookupMetaData;
import ops.sqlite.TeamSupportWOResultMetaData;
import ops.utils.CameraHelper;

public class TeamSupportWODetailActivity extends TeamSupportWOApiData implements TeamSupportWODetailCallback {

    private static final int REQUEST_CAMERA = 1;
    private static final String DEBITUR = "DEBITUR";
    private static final String UNIT_HOLDER = "UNIT_HOLDER";

    //region binding UI
    @BindView(R.id.appBar) AppBarLayout appBar;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.nama) TextView nama;
    @BindView(R.id.ppk) TextView ppk;
    @BindView(R.id.lateDays) TextView lateDays;
    @BindView(R.id.spinnerStatus1) Spinner spinner1;
    @BindView(R.id.spinnerStatus2) Spinner spinner2;
    @BindView(R.id.iconVehicle) ImageView iconVehicle;
    @BindView(R.id.unit) TextView unit;
    @BindView(R.id.nohp) TextView nohp;
    @BindView(R.id.ost) TextView ostJum;
    @BindView(R.id.addressDebitur) TextView addDeb;
    @BindView(R.id.inputKrono) EditText inputKrono;
    @BindView(R.id.layoutKrono) LinearLayout layoutKrono;
    @BindView(R.id.inputResult) EditText inputResult;
    @BindView(R.id.uploadHasil) ImageView uploadHasil;
    @BindView(R.id.imageHasilRecycler) RecyclerView imageHasilRecycler;
    @BindView(R.id.layoutPemegangUnit) LinearLayout layoutPemegangUnit;
    @BindView(R.id.checkBox) CheckBox checkBox;
    @BindView(R.id.inputNamaPemegang) EditText inputNamaPemegang;
    @BindView(R.id.inputAlamatPemegang) EditText inputAlamatPemegang;
    @BindView(R.id.inputHpPemegang) EditText inputHpPemegang;
    @BindView(R.id.layoutUploadPemegang) LinearLayout layoutUploadPemegang;
    @BindView(R.id.uploadHasilPemegang) ImageView uploadHasilPemegang;
    @BindView(R.id.imageHasilPemegangRecycler) RecyclerView imageHasilPemegangRecycler;
    @BindView(R.id.layoutCatatan) LinearLayout layoutCatatan;
    @BindView(R.id.layoutCatTam) LinearLayout layoutCatTam;
    @BindView(R.id.inputCatatanTambahan) EditText inputCatatanTambahan;
    @BindView(R.id.layoutParentDataPenanganan) LinearLayout layoutDatapenanganan;
    @BindView(R.id.jmlhPenangananValue) TextView jumlahPenanganan;
    @BindView(R.id.lastNoteValue) TextView lastNotePenanganan;
    @BindView(R.id.buttonSubmit) Button buttonSubmit;
    //endregion

    private Long mwid, cfid, startTime;
    private String status;
    private boolean editable;

    private List<TeamSupportWOLookupMetaData> codes, subCodes = new ArrayList<>();
    private List<TeamSupportWOLookupMetaData> photoDebitur, photoPemegang;
    private TeamSupportWODetailAdapter adapterDebitur, adapterPemegang;
    private Integer pendingSubPosition;
    private int loadedCode;

    private String photoPath, photoName, photoCode;
    private Double photoLat = 0D, photoLng = 0D;
    private LocationActivity location;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teamsupport_wo_detail);
        ButterKnife.bind(this);
        init();

        if (savedInstanceState != null) { // back from the camera after the screen was recreated
            photoPath = savedInstanceState.getString("photoPath");
            photoName = savedInstanceState.getString("photoName");
            photoCode = savedInstanceState.getString("photoCode");
            photoLat = savedInstanceState.getDouble("photoLat");
            photoLng = savedInstanceState.getDouble("photoLng");
        }

        mwid = getIntent().getExtras().getLong("moi");
        cfid = getIntent().getExtras().getLong("cfid");
        detailMetaData = taskData.select(userData.getActiveUser().getUserId(), mwid);
        status = getIntent().getExtras().getString("flag") != null ? getIntent().getExtras().getString("flag") : detailMetaData.getS();
        editable = !status.equalsIgnoreCase("submit") && !status.equalsIgnoreCase("OK");

        showOrder();
        setupSpinners();
        setupPhotos();

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                layoutPemegangUnit.setVisibility(checked ? View.VISIBLE : View.GONE);
            }
        });
        layoutPemegangUnit.setVisibility(View.GONE);

        fillResult();

        if (!editable) {
            for (View view : new View[]{spinner1, spinner2, checkBox, inputKrono, inputResult, inputNamaPemegang,
                    inputAlamatPemegang, inputHpPemegang, inputCatatanTambahan}) {
                view.setEnabled(false);
            }
            buttonSubmit.setVisibility(View.GONE);
        }
    }

    private void showOrder() {
        nama.setText(detailMetaData.getN());
        ppk.setText(detailMetaData.getPpk());
        lateDays.setText(String.valueOf(detailMetaData.getLd().intValue()));
        unit.setText(detailMetaData.getUt());
        nohp.setText(detailMetaData.getNohp());
        ostJum.setText("Rp " + NumberSeparator.split(String.valueOf(detailMetaData.getOst().longValue())).replace(",", "."));
        addDeb.setText(detailMetaData.getA());
        jumlahPenanganan.setText(String.valueOf(detailMetaData.getJp().intValue()));
        lastNotePenanganan.setText(detailMetaData.getLn());
        layoutDatapenanganan.setVisibility(detailMetaData.getJp().intValue() > 0 ? View.VISIBLE : View.GONE);

        String vehicle = detailMetaData.getP() == null ? "" : detailMetaData.getP();
        if (vehicle.equalsIgnoreCase("MOTOR") || vehicle.equalsIgnoreCase("PEMBIAYAAN MOTOR")) {
            iconVehicle.setImageResource(R.drawable.ic_motor);
        } else if (vehicle.equalsIgnoreCase("MOBIL")) {
            iconVehicle.setImageResource(R.drawable.ic_mobil);
        } else if (vehicle.equalsIgnoreCase("ELECTRONIK")) {
            iconVehicle.setImageResource(R.drawable.ic_electronic);
        } else if (vehicle.equalsIgnoreCase("OTHER")) {
            iconVehicle.setImageResource(R.drawable.ic_other);
        } else {
            iconVehicle.setVisibility(View.INVISIBLE);
        }
    }

    //region result code and sub-code
    private void setupSpinners() {
        codes = lookupData.selectList("KODE", null, 1);
        List<String> names = new ArrayList<>();
        names.add(getString(R.string.detailPilih));
        for (TeamSupportWOLookupMetaData code : codes) names.add(code.getNc());
        spinner1.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != loadedCode) loadSubCodes(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        loadSubCodes(0);
    }

    private void loadSubCodes(int codePosition) {
        loadedCode = codePosition;
        subCodes = codePosition == 0 ? new ArrayList<TeamSupportWOLookupMetaData>()
                : lookupData.selectList("KODE", codes.get(codePosition - 1).getIc(), 2);
        List<String> names = new ArrayList<>();
        names.add(getString(R.string.detailPilih));
        for (TeamSupportWOLookupMetaData subCode : subCodes) names.add(subCode.getNsc());
        spinner2.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        if (pendingSubPosition != null && pendingSubPosition < names.size()) {
            spinner2.setSelection(pendingSubPosition);
            pendingSubPosition = null;
        }
    }
    //endregion

    //region photos
    private void setupPhotos() {
        photoDebitur = lookupData.selectList("PHOTO", DEBITUR);
        photoPemegang = lookupData.selectList("PHOTO", UNIT_HOLDER);

        adapterDebitur = new TeamSupportWODetailAdapter(photoDebitur, this, cfid, mwid, this, status);
        imageHasilRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageHasilRecycler.setAdapter(adapterDebitur);

        adapterPemegang = new TeamSupportWODetailAdapter(photoPemegang, this, cfid, mwid, this, status);
        imageHasilPemegangRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageHasilPemegangRecycler.setAdapter(adapterPemegang);
    }

    @Override
    public void getPhoto(String name, String code) {
        photoName = name;
        photoCode = code;
        if (location != null) location.stop();
        location = new LocationActivity(this, new LocationActivity.LocationCallback() {
            @Override
            public void getPosition(Double lat, Double lng) {
                photoLat = lat;
                photoLng = lng;
            }
        });
        try {
            File file = CameraHelper.createImageFile();
            photoPath = file.getAbsolutePath();
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(camera, REQUEST_CAMERA);
        } catch (IOException e) {
            e.printStackTrace();
            dialog(R.string.errorCatch);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
        outState.putString("photoName", photoName);
        outState.putString("photoCode", photoCode);
        outState.putDouble("photoLat", photoLat);
        outState.putDouble("photoLng", photoLng);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || !new File(photoPath).exists()) return;

        CameraHelper.imageCompression(photoPath, photoPath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);

        TeamSupportWOImageMetaData image = imageData.select(photoName, mwid);
        if (image == null) image = new TeamSupportWOImageMetaData();
        image.setMwid(mwid);
        image.setCfid(cfid);
        image.setP(photoPath);
        image.setN(CameraHelper.getFilename(photoPath));
        image.setT(photoName);
        image.setTp(photoCode);
        image.setH(options.outHeight);
        image.setW(options.outWidth);
        image.setLat(photoLat);
        image.setLng(photoLng);
        image.setJn(isCategoryOf(photoPemegang, photoName) ? UNIT_HOLDER : DEBITUR);
        imageData.save(image);

        adapterDebitur.notifyDataSetChanged();
        adapterPemegang.notifyDataSetChanged();
    }

    private boolean isCategoryOf(List<TeamSupportWOLookupMetaData> categories, String name) {
        for (TeamSupportWOLookupMetaData category : categories) {
            if (category.getN().equals(name)) return true;
        }
        return false;
    }

    private String missingPhoto(List<TeamSupportWOLookupMetaData> categories) {
        for (TeamSupportWOLookupMetaData category : categories) {
            if (imageData.select(category.getN(), mwid) == null && imageData.select(cfid, category.getN()) == null) {
                return category.getN();
            }
        }
        return null;
    }
    //endregion

    //region saved result
    private void fillResult() {
        TeamSupportWOResultMetaData result = resultData.select(userData.getActiveUser().getUserId(), mwid);
        if (result == null) return;

        startTime = result.getSt();
        pendingSubPosition = result.getSp2Pos();
        loadSubCodes(result.getSpPos());
        spinner1.setSelection(result.getSpPos());
        checkBox.setChecked(result.getCheckbx() != null && result.getCheckbx() == 1);
        inputKrono.setText(result.getDesc());
        inputResult.setText(result.getNp());
        inputNamaPemegang.setText(result.getUhn());
        inputAlamatPemegang.setText(result.getUha());
        inputHpPemegang.setText(result.getUhh());
        inputCatatanTambahan.setText(result.getUhnt());
    }

    private boolean entered() {
        for (EditText input : new EditText[]{inputKrono, inputResult, inputNamaPemegang, inputAlamatPemegang,
                inputHpPemegang, inputCatatanTambahan}) {
            if (input.getText().toString().trim().length() > 0) return true;
        }
        return spinner1.getSelectedItemPosition() > 0 || checkBox.isChecked()
                || imageData.selectList(null, mwid).size() > 0;
    }

    private void saveResult(Long finishTime) {
        TeamSupportWOResultMetaData result = resultData.select(userData.getActiveUser().getUserId(), mwid);
        if (result == null) result = new TeamSupportWOResultMetaData();
        if (startTime == null) startTime = new Date().getTime();

        int codePosition = spinner1.getSelectedItemPosition();
        int subPosition = spinner2.getSelectedItemPosition();
        boolean unitHolder = checkBox.isChecked();

        result.setUid(userData.getActiveUser().getUserId());
        result.setCrb(userData.getActiveUser().getUsername());
        result.setMwid(mwid);
        result.setCfid(cfid);
        result.setIdk(codePosition > 0 ? codes.get(codePosition - 1).getIc() : null);
        result.setIdsk(subPosition > 0 ? subCodes.get(subPosition - 1).getIsc() : null);
        result.setSpPos(codePosition);
        result.setSp2Pos(subPosition);
        result.setCheckbx(unitHolder ? 1 : 0);
        result.setSt(startTime);
        result.setFt(finishTime);
        result.setSts(finishTime == 0 ? "saved" : "submit");
        result.setDesc(inputKrono.getText().toString());
        result.setNp(inputResult.getText().toString());
        result.setUhn(unitHolder ? inputNamaPemegang.getText().toString() : null);
        result.setUha(unitHolder ? inputAlamatPemegang.getText().toString() : null);
        result.setUhh(unitHolder ? inputHpPemegang.getText().toString() : null);
        result.setUhnt(inputCatatanTambahan.getText().toString());
        resultData.save(result);

        taskData.updateBy(userData.getActiveUser().getUserId(), mwid, "saved");
    }
    //endregion

    public void validate() {
        String missing;
        if (spinner1.getSelectedItemPosition() == 0) {
            dialog(R.string.detailErrorCode);
        } else if (subCodes.size() > 0 && spinner2.getSelectedItemPosition() == 0) {
            dialog(R.string.detailErrorSubCode);
        } else if (inputResult.getText().toString().trim().isEmpty()) {
            dialog(R.string.detailErrorResult);
        } else if (checkBox.isChecked() && (inputNamaPemegang.getText().toString().trim().isEmpty()
                || inputAlamatPemegang.getText().toString().trim().isEmpty()
                || inputHpPemegang.getText().toString().trim().isEmpty())) {
            dialog(R.string.detailErrorUnitHolder);
        } else if ((missing = missingPhoto(photoDebitur)) != null
                || (checkBox.isChecked() && (missing = missingPhoto(photoPemegang)) != null)) {
            dialog(getString(R.string.detailErrorPhoto, missing));
        } else {
            saveResult(new Date().getTime());
            apiPhoto(cfid, mwid, checkBox.isChecked());
        }
    }

    public void back() {
        if (editable && entered()) saveResult(0L);
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onDestroy() {
        if (location != null) location.stop();
        super.onDestroy();
    }
}

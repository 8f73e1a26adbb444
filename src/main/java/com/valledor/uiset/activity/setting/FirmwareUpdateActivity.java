/*
 * Screen that verifies a downloaded firmware zip and runs its installation through UpdateHelper.
 * init picks the UART type from the "type" intent extra, then checks the zip on a worker thread
 * with ckZip. ckZip unpacks the zip, decodes the Base64 JSON config and compares two running
 * checksums of rom.bin against it, keeping the results in static fields that UpdateHelper later
 * reads back through getRomBinFileByte. The install button's action depends on installSuccess, and
 * isClick blocks leaving the screen while an upload runs. Every outcome callback updates the UI
 * and calls restartDataOut.
 */
package com.valledor.uiset.activity.setting;

import android.content.Intent;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valledor.config.ConfigKeeper;
import com.valledor.config.bean.FirmwareUpgradeConfig;
import com.valledor.controller.UartConnection;
import com.valledor.protocol.connectmode.UartType;
import com.valledor.protocol.data.ParseDataBean;
import com.valledor.protocol.parser.DataManager;
import com.valledor.uiset.R;
import com.valledor.uiset.activity.AboutMobileActivity;
import com.valledor.uiset.activity.BaseActivity;
import com.valledor.uiset.activity.presenter.UpdateHelper;
import com.valledor.uiset.view.PbView;
import com.valledor.uiwidgets.ToastUtils;
import com.valledor.util.FileUtil;
import com.valledor.util.UIHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.Timer;
import java.util.TimerTask;

public class FirmwareUpdateActivity extends BaseActivity implements UpdateHelper.OnUpdateStatusListener {

    /**
     * Static so that ckZip and the install button share it. ckZip sets it, and init clears it when
     * verification fails.
     */
    private static FirmwareUpgradeConfig config;
    /**
     * Path of rom.bin beside the zip. ckZip sets it before unpacking, so it stays set even if
     * verification then fails; getRomBinFileByte reads it.
     */
    private static File romBinFile;
    private static String configJson = "config.txt";
    private Button btn_install;
    private TextView tv_name;
    private TextView tv_size;
    private TextView tv_pb;
    private PbView pb_view;
    /**
     * False from startUapdate until an outcome callback arrives. While it is false, the back
     * arrow, the back key and the install button only show a toast.
     */
    private boolean isClick = true;
    /**
     * Running byte sum of rom.bin modulo 256, compared with checksum[0] of the config.
     */
    private static int checksumSum;
    /**
     * Sum of the successive checksumSum values modulo 256, compared with checksum[1] of the
     * config.
     */
    private static int checksumRunningSum;
    private static String romBin = "rom.bin";
    private ImageView iv_left;
    private FirmwareUpgradeConfig _firmwareUpgradeConfig;
    private UpdateHelper updateHelper;
    private int installSuccess = 0;//0:可以升级,1:升级完成,-1升级失败,请重新下载
    private UartType TYPE = UartType.PositionPlate;

    /**
     * The "type" extra defaults to 1. Only AboutMobileActivity.UPGRADE_TYPE_DRIVER selects
     * FlatDriverUart; any other value selects the position plate. The button is disabled while a
     * zip is being checked and is enabled again on either outcome.
     */
    @Override
    protected void init() {
        int type = getIntent().getIntExtra("type", 1);
        if (type != AboutMobileActivity.UPGRADE_TYPE_DRIVER) {
            TYPE = UartType.PositionPlate;
        } else {
            TYPE = UartType.FlatDriverUart;
        }
        updateHelper = new UpdateHelper(TYPE);
        btn_install = (Button) findViewById(R.id.btn_install);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_size = (TextView) findViewById(R.id.tv_size);
        tv_pb = (TextView) findViewById(R.id.tv_pb);
        pb_view = (PbView) findViewById(R.id.pb_view);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        btn_install.setText(getString(R.string.install));
        tv_name.setText("");
        tv_size.setText("");
        installSuccess = 0;
        updateHelper.setOnUpdateStatusListener(this);

        _firmwareUpgradeConfig = ConfigKeeper.Inst().getFirmwareUpgradeConfig();
        if (_firmwareUpgradeConfig != null) {
            // Verification runs off the main thread because ckZip unpacks the zip and reads the
            // whole image; every view change is posted back with runOnUiThread.
            final File file = new File(_firmwareUpgradeConfig.getFilePath());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Only a path ending in .zip is checked. Any other file is reported as failed,
                    // with installSuccess set to -1 so that the button returns to
                    // AboutMobileActivity.
                    if (file.getAbsolutePath().endsWith(".zip")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_name.setText("");
                                tv_size.setText("");
                                btn_install.setEnabled(false);
                                ToastUtils.showToast(FirmwareUpdateActivity.this, "正在校验升级包");
                            }
                        });
                        FirmwareUpgradeConfig config = ckZip(file);
                        if (config != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_name.setText(file.getName());
                                    tv_size.setText(FileUtil.getNetFileSizeDescription(FileUtil.getFileSize(file)));
                                    btn_install.setEnabled(true);
                                    installSuccess = 0;
                                    ToastUtils.showToast(FirmwareUpdateActivity.this, "校验成功,等待设备进入升级模式");
                                }
                            });

                            // ckZip has already written this same object into the static field.
                            FirmwareUpdateActivity.config = config;
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_name.setText("");
                                    tv_size.setText("");
                                    btn_install.setText("文件校验失败,请重新下载");
                                    // Needed because ckZip writes the parsed config into the
                                    // static field before its checksum test, so a mismatch would
                                    // otherwise leave it set.
                                    FirmwareUpdateActivity.config = null;
                                    btn_install.setEnabled(true);
                                    installSuccess = -1;
                                    ToastUtils.showToast(FirmwareUpdateActivity.this, "文件校验失败,请重新下载");
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_name.setText("");
                                tv_size.setText("");
                                btn_install.setText("文件校验失败,请重新下载");
                                FirmwareUpdateActivity.config = null;
                                btn_install.setEnabled(true);
                                installSuccess = -1;
                                ToastUtils.showToast(FirmwareUpdateActivity.this, "文件校验失败,请重新下载");
                            }
                        });
                    }
                }
            }).start();
        } else {
            // No stored upgrade config at all, which is handled the same way as a failed check.
            tv_name.setText("");
            tv_size.setText("");
            btn_install.setText("文件校验失败,请重新下载");
            btn_install.setEnabled(true);
            installSuccess = -1;
            ToastUtils.showToast(this, "没有检查到升级包，请重新下载");

        }
    }

    @Override
    protected void setListener() {
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClick) {
                    finish();
                } else {
                    ToastUtils.showToast(FirmwareUpdateActivity.this, "正在升级中...");
                }
            }
        });
        // installSuccess decides the action. 0 lowers the baud rate for the device type and starts
        // the upload, 1 closes the screen, and -1 hands result code 1 and the original type back
        // to AboutMobileActivity; any other value resets to 0 and asks for another tap.
        btn_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    if (installSuccess == 0) {
                        if (config == null) {
                            ToastUtils.showToast(FirmwareUpdateActivity.this, "没有检查到升级包，请重新下载");
                        } else {
                            if (TYPE == UartType.PositionPlate) {
                                // The baud-rate-down command goes out before startUpdate;
                                // refreshUi reacts to a BAUDRATE opcode by storing the download
                                // rate.
                                DataManager.writeCmd("$VALLEDOR,BAUDRATEDOWN");
                            } else {
                                if (TYPE == UartType.FlatDriverUart) {
                                    DataManager.writeCmd("$ICEPD,BAUDRATEDOWN");
                                }
                            }
                            updateHelper.startUpdate(config);
                        }
                    } else if (installSuccess == 1) {
                        finish();
                    } else if (installSuccess == -1) {
                        Intent intent = new Intent(FirmwareUpdateActivity.this, AboutMobileActivity.class);
                        intent.putExtra("type", getIntent().getIntExtra("type", 1));
                        setResult(1, intent);
                        finish();
                    } else {
                        ToastUtils.showToast(FirmwareUpdateActivity.this, "请重新点击");
                        installSuccess = 0;
                    }
                } else {
                    ToastUtils.showToast(FirmwareUpdateActivity.this, "正在升级中...");
                }
            }
        });
    }

    @Override
    protected int layout() {
        return R.layout.activity_firmware_update;
    }

    /**
     * Reads all of rom.bin into an array sized from the file length. It returns null when ckZip
     * has never run or on an I/O error, and UpdateHelper calls it once for every package.
     */
    public static byte[] getRomBinFileByte() {
        if (romBinFile == null) {
            Log.e("update", "升级包校验未通过");
            return null;
        }
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(romBinFile, "rw");
            byte[] fileContent = new byte[(int) romBinFile.length()];
            while ((randomAccessFile.read(fileContent)) != -1) {
            }
            return fileContent;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Expects config.txt and rom.bin to sit in the zip's own folder after FileUtil.unZipFile. The
     * config lines are joined without line breaks, Base64-decoded and parsed with Gson, and any
     * exception, such as a missing file, yields null. Checksum example: bytes 0x01, 0x02 give
     * checksumSum 1 then 3 and checksumRunningSum 1 then 4, so the config must hold {0x03, 0x04}.
     */
    public static FirmwareUpgradeConfig ckZip(File _fileZip) {
        try {
            BufferedReader reader;
            File configfile = new File(_fileZip.getParentFile().getAbsolutePath(), configJson);
            romBinFile = new File(_fileZip.getParentFile().getAbsolutePath(), romBin);

            boolean zip = FileUtil.unZipFile(_fileZip.getAbsolutePath());
            if (!zip) {//解压失败
                return null;
            }

            reader = new BufferedReader(new InputStreamReader(new FileInputStream(configfile)
            ));

            StringBuilder stringBuilder = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            reader.close();
            line = stringBuilder.toString();
            line = new String(Base64.decode(line, Base64.NO_WRAP));
            Gson gson = new Gson();
            config = gson.fromJson(line, FirmwareUpgradeConfig.class);

            BufferedInputStream in = new BufferedInputStream(new FileInputStream(romBinFile));
            int read = 0;
            checksumSum = 0;
            checksumRunningSum = 0;
            while ((read = in.read()) != -1) {
                // Masking after each step keeps both sums in 0..255; they are compared as signed
                // bytes through the casts below, so 200 becomes -56.
                checksumSum += read & 0xff;
                checksumSum &= 0xff;
                checksumRunningSum += checksumSum;
                checksumRunningSum &= 0xff;
            }
            in.close();
        } catch (Exception e1) {
            return null;
        }
        // Both checksum bytes must match, and a null config from Gson also fails.
        if (config != null && (byte) checksumSum == config.getChecksum()[0] && (byte) checksumRunningSum == config.getChecksum()[1])
            return config;
        return null;
    }

    /**
     * Always sends hex class 0x55 id 0x08. For any type other than the position plate, it also
     * starts sendCmdTimer, which posts DATAOUT 1 every second from 3 s on until onDestroy cancels
     * it; any earlier timer is cancelled first, so only one runs.
     */
    private void restartDataOut() {
        UIHelper.post(new Runnable() {
            @Override
            public void run() {
                DataManager.writehex(TYPE, ((byte) 0x55), ((byte) 0x08));//即使失败也发起再次配置
            }
        });
        if (TYPE != UartType.PositionPlate) {
            if (sendCmdTimer != null) {
                try {
                    sendCmdTimer.cancel();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            sendCmdTimer = new Timer();
            sendCmdTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    ParseDataBean parseDataBean = UpdateHelper.parseDataBean;
                    UIHelper.post(new Runnable() {
                        @Override
                        public void run() {
                            DataManager.writeCmd("$VALLEDOR,DATAOUT", "1");
                        }
                    });
                }
            }, 3000, 1000);
        }

    }


    private Timer sendCmdTimer;

    @Override
    protected void refreshUi(ParseDataBean bean, String name, String opcode) {
        // On a BAUDRATE opcode, the device's download baud rate is stored in the UART config for
        // the current type, and the position plate first gets BAUDRATE_FLAG and a 100 ms pause.
        // Only then are the two connect_or_disconnect calls made with updateHelper's callback, so
        // they run after the config holds the new rate.
        if (opcode.equals("BAUDRATE")) {
            if (TYPE == UartType.PositionPlate) {
                DataManager.writeCmd("$VALLEDOR,BAUDRATE_FLAG");
                SystemClock.sleep(100);
                ConfigKeeper.Inst().getDeviceConfig().getPositioningplateUartConfig().setBaudRate(bean.getPdInfo().getDownloadBaudRate());
            } else if (TYPE == UartType.FlatDriverUart) {
                ConfigKeeper.Inst().getDeviceConfig().getFlatdriverUartConfig().setBaudRate(bean.getPdInfo().getDownloadBaudRate());
            }
            UartConnection.connect_or_disconnect(true, null, updateHelper.dataCallback);
            UartConnection.connect_or_disconnect(false, null, updateHelper.dataCallback);
        }
    }

    @Override
    protected String toolBarTitle() {
        return getString(R.string.about_this_device);
    }

    @Override
    protected void onDestroy() {
        if (sendCmdTimer != null) {
            sendCmdTimer.cancel();
            sendCmdTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (isClick) {
            super.onBackPressed();
        } else {
            ToastUtils.showToast(this, "正在升级中...");
        }
    }

    /**
     * Called by UpdateHelper.startUpdate; it locks navigation and the button until an outcome
     * arrives.
     */
    @Override
    public void startUapdate() {
        isClick = false;
        installSuccess = 0;
        btn_install.setText("正在升级,请稍候...");
    }


    /**
     * installSuccess 1 makes the next tap close the screen. The helper's timer is cancelled before
     * restartDataOut sends its own commands.
     */
    @Override
    public void updateSuccess() {
        isClick = true;
        installSuccess = 1;
        updateHelper.cancel();
        btn_install.setText(getString(R.string.confirm));
        restartDataOut();
        ToastUtils.showToast(this, "升级成功,请重新连接");
    }

    @Override
    public void updateing(int progress) {
        tv_pb.setText(progress + "％");
        pb_view.setSweepAngle(3.6f * progress);
    }

    /**
     * Leaves installSuccess at 0, so the next tap restarts the upload with the same config.
     */
    @Override
    public void updateError() {
        isClick = true;
        installSuccess = 0;
        updateHelper.cancel();
        restartDataOut();
        btn_install.setText("升级失败,请重试");
        ToastUtils.showToast(this, "升级失败,请重试");
    }

    /**
     * installSuccess -1 sends the user back to AboutMobileActivity on the next tap, the same as a
     * failed file check.
     */
    @Override
    public void updateErrorModelError() {
        isClick = true;
        installSuccess = -1;
        updateHelper.cancel();
        restartDataOut();
        btn_install.setText("升级失败,请重新下载");
        ToastUtils.showToast(this, "升级失败,型号错误,升级包与设备不匹配,请重新下载");
    }

    /**
     * Same recovery as updateError, with a timeout message.
     */
    @Override
    public void updateTimeOut() {
        isClick = true;
        installSuccess = 0;
        updateHelper.cancel();
        restartDataOut();
        btn_install.setText("升级超时,请重试");
        ToastUtils.showToast(this, "升级超时,请重试");
    }


}

/*
 * Drives a packet-by-packet firmware upload to a device over the UART link chosen by the UartType.
 * startUpdate registers dataCallback with ParseDataManager and starts a 500 ms timer that repeats
 * a mode-switch command. Each later step is triggered by a device reply decoded in onHex: first
 * the header is sent, then 2048-byte packages, one at a time, each after the previous one is
 * acknowledged. sendTimer is shared by the command loop and the per-message 3-second resend loop,
 * so starting either one cancels whichever is running. Progress and the final outcome go to the
 * OnUpdateStatusListener.
 */
package com.valledor.uiset.activity.presenter;

import android.util.Log;

import com.valledor.config.bean.FirmwareUpgradeConfig;
import com.valledor.protocol.connectmode.UartType;
import com.valledor.protocol.data.ParseDataBean;
import com.valledor.protocol.parser.DataManager;
import com.valledor.protocol.parser.OldParseDataManager;
import com.valledor.protocol.parser.ParseDataManager;
import com.valledor.uiset.activity.setting.FirmwareUpdateActivity;
import com.valledor.util.UIHelper;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.Nullable;

public class UpdateHelper {
    /**
     * Number of 2048-byte packages in the image, recomputed on every writeUpdatePkg call.
     */
    private short sumPkg;
    private FirmwareUpgradeConfig config;
    private Timer sendTimer;
    /**
     * Number of the package last sent. It starts at 1 so that a 0x06 reply sends package 1, and an
     * acknowledgement only advances the upload when it echoes this value.
     */
    private short sendPosition = 1;
    /**
     * Static so that FirmwareUpdateActivity can read the last bean delivered to onComplete.
     */
    public static ParseDataBean parseDataBean;
    OnUpdateStatusListener onUpdateStatusListener;

    private UartType type = UartType.PositionPlate;

    public UpdateHelper(UartType type) {
        this.type = type;
    }

    /**
     * Call this only after the config has passed its checksum check. The command timer is created
     * inside a posted runnable, while the callback registration, the config and the sendPosition
     * reset happen at once on the calling thread.
     */
    public void startUpdate(FirmwareUpgradeConfig config) {
        UIHelper.post(new Runnable() {
            @Override
            public void run() {

                if (sendTimer != null) {
                    try {
                        sendTimer.cancel();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                sendTimer = new Timer();
                // Fires every 500 ms, starting after 500 ms, until a reply or a later writeData
                // cancels sendTimer. The position plate gets one command. Other types first get
                // DATAOUT 0, which is sent again while the bean held by OldParseDataManager still
                // reports data output on; only a FlatDriverUart gets the update command, and only
                // once that status is off.
                sendTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (type == UartType.PositionPlate) {
                            DataManager.writeCmd("$VALLEDOR,FACTORY,RECOVERY");
                        } else {
                            DataManager.writeCmd("$VALLEDOR,DATAOUT", "0");
                            if (OldParseDataManager.parseDataBean.getPositioningPlateInfo().getDataOutStatus()) {
                                DataManager.writeCmd("$VALLEDOR,DATAOUT", "0");
                            } else {
                                if (type == UartType.FlatDriverUart) {
                                    DataManager.writeCmd("$ICEPD,UPDATE");
                                }
                            }
                        }
                    }
                }, 500, 500);
            }
        });

        // Removes and then re-adds the callback under this class key before the listener hears
        // startUapdate.
        ParseDataManager.getInstance().removeParseDataCallback(getClass());
        ParseDataManager.getInstance().addParseDataCallback(getClass(), dataCallback);
        this.config = config;
        sendPosition = 1;
        if (onUpdateStatusListener != null) {
            onUpdateStatusListener.startUapdate();
        }
    }

    /**
     * Dispatches on data[2] as the message class and data[3] as the code. The cases need frames at
     * least 4 bytes long, and at least 12 bytes for the 0x50/0x01 acknowledgement, which reads
     * data[10] and data[11].
     */
    public ParseDataManager.ParseDataCallback dataCallback = new ParseDataManager.ParseDataCallbackImpl() {
        @Override
        public void onHex(@Nullable byte[] data) {
            super.onHex(data);
            switch (data[2]) {
                case (byte) 0x55:
                    switch (data[3]) {
                        case 0x01://升级完毕
                            if (onUpdateStatusListener != null) {
                                onUpdateStatusListener.updateSuccess();
                            }
                            sendPosition = 0x01;
                            sendTimer.cancel();
                            break;
                        case 0x02://升级失败

                            sendTimer.cancel();
                            if (onUpdateStatusListener != null) {
                                onUpdateStatusListener.updateError();
                            }
                            sendPosition = 0x01;
                            break;
                        case 0x03://升级的时候型号有误
                            sendTimer.cancel();

                            if (onUpdateStatusListener != null) {
                                onUpdateStatusListener.updateErrorModelError();
                            }
                            break;
                        // The device asks for the header: model, size and checksum from the
                        // verified config, sent as class 0x55 id 0x00 with a 3-second resend.
                        case 0x05:
                            writeData(((byte) 0x55), ((byte) 0x00), config.getModel(), config.getSize(), config.getChecksum());
                            break;
                        // The device is ready for data. Package 1 is sent only while sendPosition
                        // is still 1, so a repeated 0x06 that arrives after package 2 has gone out
                        // is ignored.
                        case 0x06:
                            if (sendPosition == 1) {
                                writeUpdatePkg((short) 0x01);
                            }
                            break;
                    }
                    break;
                case 0x05:
                    // Class 0x05 replies stop the resend timer when data[1] is 0x01 or data[3] is
                    // 0x01; writeData never arms a resend for class 0x05 itself.
                    if (data[1] == (byte) 0x01) {
                        if (sendTimer != null) {
                            sendTimer.cancel();
                        }
                    }
                    switch (data[3]) {
                        case 0x01:
                            if (sendTimer != null) {
                                sendTimer.cancel();
                            }
                            break;
                    }
                    break;
                case 0x50:
                    switch (data[3]) {
                        case 0x01:
                            ((Buffer) lenghtByteBuffer).position(0);
                            lenghtByteBuffer.put(data[10]);
                            lenghtByteBuffer.put(data[11]);
                            short position = lenghtByteBuffer.getShort(0);
                            if (position == sendPosition) {
                                writeUpdatePkg((short) (position + 1));
                            }
                            break;
                        case 0x02://包错误
                            Log.e("update", "包错误");
                            break;
                    }
                    break;
            }


        }

        @Override
        public void onComplete(@Nullable ParseDataBean data, String type) {
            super.onComplete(data, type);
            // Stored statically for restartDataOut in FirmwareUpdateActivity.
            parseDataBean = data;
        }

    };


    /**
     * Two-byte scratch buffer for the acknowledged package number. Only getShort(0) is read, so
     * the position left after the puts does not matter.
     */
    private final ByteBuffer lenghtByteBuffer = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);

    /**
     * Any class other than 0x05 replaces sendTimer with a one-shot 3-second timer that calls
     * writeData again with the same arguments. The message therefore repeats every 3 s until a
     * reply cancels the timer or the next writeData replaces it. The bytes themselves go out
     * through UIHelper.post.
     */
    private void writeData(final byte clazz, final byte id, final Object... datas) {
        if (clazz != 0x05) {
            if (sendTimer != null) {
                try {
                    sendTimer.cancel();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            sendTimer = new Timer();
            sendTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    writeData(clazz, id, datas);
                }
            }, 3000);
        }
        UIHelper.post(new Runnable() {
            @Override
            public void run() {
                DataManager.writehex(type, clazz, id, datas);
            }
        });
    }

    /**
     * Sets sendPosition before any check, so a number past the last package still becomes the
     * position while nothing is sent. The whole image is reread for every package. Example: a
     * 5000-byte image gives (5000 + 2047) / 2048 = 3 packages; package 3 covers bytes 4096 to 4999
     * (904 bytes) and reports 3 / 3 * 100 = 100, while package 1 reports 33.
     */
    private void writeUpdatePkg(short num) {

        this.sendPosition = num;
        byte[] update = FirmwareUpdateActivity.getRomBinFileByte();
        if (update == null) return;//未校验通过
        sumPkg = ((short) ((update.length + 0x07ff) / 0x800));
        if (num > sumPkg) return;
        byte[] pkgByte;
        if (num == sumPkg) {
            pkgByte = Arrays.copyOfRange(update, (num - 0x01) * 0x800, update.length);
        } else {
            pkgByte = Arrays.copyOfRange(update, (num - 0x01) * 0x800, num * 0x800);
        }
        // Payload order: model, package count, package number, package bytes.
        writeData(((byte) 0x50), ((byte) 0x00), config.getModel(), sumPkg, num, pkgByte);

        float progress = ((float) num / (float) sumPkg) * 100;

        if (onUpdateStatusListener != null) {
            onUpdateStatusListener.updateing((int) progress);
        }
    }

    public void setOnUpdateStatusListener(OnUpdateStatusListener onUpdateStatusListener) {
        this.onUpdateStatusListener = onUpdateStatusListener;
    }

    /**
     * startUapdate comes from startUpdate, updateing from each package send, and the success,
     * error and model-error callbacks from replies in onHex.
     */
    public interface OnUpdateStatusListener {

        void startUapdate();

        void updateing(int progress);

        void updateSuccess();

        void updateError();

        void updateErrorModelError();

        void updateTimeOut();
    }

    /**
     * Stops only the current sendTimer; dataCallback stays registered with ParseDataManager.
     */
    public void cancel() {
        if (sendTimer != null) {
            sendTimer.cancel();
        }
    }
}

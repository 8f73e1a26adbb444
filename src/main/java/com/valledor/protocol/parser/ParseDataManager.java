/*
 * Turns raw serial bytes and remote service events into typed data and hands them to registered
 * listeners on the Android main thread. Bytes go through parseData into a per-key hex and ASCII
 * parser pair, and the parsers' callbacks enter the same path as the binder stubs. That path is
 * handlerCallback, which queues a Message that the main-looper Handler fans out to every
 * ParseDataCallback. ASCII lines are also split into fields that update the shared ParseDataBean,
 * then a COMPLETE message carries the command id. init must run before any data or listener call,
 * because it creates the callback map, the parser maps and the parser callbacks.
 */
package com.valledor.protocol.parser;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valledor.base.bus.LiveDataBus;
import com.valledor.base.utils.HandlerPostHelper;
import com.valledor.connect.IDifferenceServiceListener;
import com.valledor.connect.IRemoteSerialPortServiceListener;
import com.valledor.data.bean.LocationStatus;
import com.valledor.data.bean.SatelliteData;
import com.valledor.protocol.connect.MCUManager;
import com.valledor.protocol.data.Calibration;
import com.valledor.protocol.data.ControlData;
import com.valledor.protocol.data.MotorStatus;
import com.valledor.protocol.data.ParseDataBean;
import com.valledor.protocol.data.RADIO;
import com.valledor.protocol.data.RTK;
import com.valledor.protocol.parser.parse.ParseAscii;
import com.valledor.protocol.parser.parse.ParseHex;
import com.valledor.protocol.stub.DifferenceServiceListenerStub;
import com.valledor.protocol.stub.RemoteSerialPortServiceListenerStub;
import com.valledor.util.DateTimeUtil;
import com.valledor.util.GeoHelper;
import com.valledor.util.log.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 解析数据入口类<br/>
 * <p>
 * 其中最主要是环境星数据和解析后的ascii数据<br/>
 */
public class ParseDataManager {

    /**
     * 数据处理类型
     */
    private static final int ASCII = 1;
    /**
     * Message "what" codes: each one picks a branch in parseDataCallbackHandler.handleMessage, and
     * each is passed as the type argument of handlerCallback.
     */
    private static final int HEX = 2;
    private static final int LOCATION = 3;
    private static final int SATELLITE = 4;
    private static final int COMPLETE = 5;
    private static final int DIFFERENCE = 6;

    /**
     * 基站、电机数据超时时间
     */
    private static final long MAX_LOST_BASE_STATION_DELAY = 4000L;
    /**
     * Both timeouts are in milliseconds: a base station or motor that sends no new report within
     * 4000 ms is reported as lost by the runnables below.
     */
    private static final long MAX_LOST_MOTOR_DELAY = 4000L;


    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile ParseDataManager instance;
    /**
     * Listeners keyed by class, so each class holds at most one callback; registering the same
     * class again replaces the earlier one. The concurrent map lets listeners be added or removed
     * while the main thread iterates.
     */
    private ConcurrentHashMap<Class<?>, ParseDataCallback> parseDataCallbackHashMap;
    /**
     * The ParseDataBean.getInstance() object that parseAscii updates field by field; the same
     * object is passed to every onComplete.
     */
    public ParseDataBean parseDataBean;

    private static final String ERROR = "ERROR";
    private static final String NUM_ONE = "1";
    private static final String NUM_ZERO = "0";
    private static final String WorkOnPlanA = "WorkOnPlanA";
    private static final String WorkOnPlanB = "WorkOnPlanB";


    /**
     * hex数据的解析
     */
    private HashMap<String, ParseHex> hexs;
    /**
     * ascii数据的解析
     */
    private HashMap<String, ParseAscii> asciis;
    /**
     * 当前的状态
     */
    public static LocationStatus locationStatus;

    private static final String SATELLITE_DATA_KEY = "SATELLITE_DATA_KEY";
    private static final String SATELLITE_TYPE_KEY = "SATELLITE_TYPE_KEY";

    /**
     * Remembers that a KEY line with "0,1" was seen, so a later "0,0" can be reported as the
     * handle going back up; init resets it to false.
     */
    private boolean handle_down;

    //IceGPS的控制版永久激活的命令
    public static final String POSITION_PLATE_PERMANENT_ACTIVATION_PARAM = "OPEN";

    /**
     * 远程解析回调
     */
    private final IRemoteSerialPortServiceListener.Stub remoteSerialPortServiceListener = new RemoteSerialPortServiceListenerStub() {

        // Each override here only records or repackages its input and queues a message, except
        // onAscii, which parses on the calling binder thread first.
        @Override
        public void onAscii(String data) throws RemoteException {
            // parseAscii queues COMPLETE before this line queues ASCII, so listeners get
            // onComplete for a line before onAscii. If parsing throws, the exception leaves this
            // method and ASCII is never sent.
            parseAscii(data);
            handlerCallback(ASCII, data);
        }

        @Override
        public void onHex(byte[] data) throws RemoteException {
            handlerCallback(HEX, data);
        }

        @Override
        public void onLocationData(LocationStatus status) throws RemoteException {
            // Stored in the static field on the calling thread, before the main thread gets to the
            // message.
            ParseDataManager.locationStatus = status;
            handlerCallback(LOCATION, status);
        }

        @Override
        public void onSatelliteData(List<SatelliteData> satelliteDataList, byte satelliteType) throws RemoteException {
            Bundle bundle = new Bundle();
            // The cast requires the incoming list to be an ArrayList, because
            // putParcelableArrayList only takes that type.
            bundle.putParcelableArrayList(SATELLITE_DATA_KEY, (ArrayList<SatelliteData>) satelliteDataList);
            bundle.putByte(SATELLITE_TYPE_KEY, satelliteType);
            // Being declared as a Bundle, bundle selects the handlerCallback overload that uses
            // setData.
            handlerCallback(SATELLITE, bundle);
        }

        /**
         * 收到连接成功的消息，发送获取主板信息的命令
         * @param type 连接的类型
         * @throws RemoteException
         */
        @Override
        public void onConnectSuccess(int type) throws RemoteException {
            // Only connection type 3 triggers the queries to the board: two GETVER commands, then
            // GETSTATUS with the argument "10", all sent through MCUManager on channel 3.
            if (type == 3) {
                MCUManager.sendCmd(3, "$ICEPD", "GETVER");
                MCUManager.sendCmd(3, "$ICEPD", "GETVER");

                MCUManager.sendCmd(3, "$ICEPD", "GETSTATUS", "10");
            }


        }

        // Failure, start and disconnect events of the remote serial port service are accepted and
        // dropped.
        @Override
        public void onConnectFail(int type, String fail) throws RemoteException {

        }

        @Override
        public void onConnectStart(int type) throws RemoteException {

        }

        @Override
        public void onDisconnect(int type) throws RemoteException {

        }
    };

    /**
     * 差分状态解析回调
     */
    private final IDifferenceServiceListener.Stub differenceServiceListener = new DifferenceServiceListenerStub() {

        /**
         * 差分状态改变
         */
        @Override
        public void onNetworkDiffDataChange(boolean dataChange) throws RemoteException {
            // The boolean is autoboxed into Message.obj and unboxed again in the DIFFERENCE
            // branch.
            handlerCallback(DIFFERENCE, dataChange);
        }
    };

    /**
     * 接收hex回调
     */
    private ParseHex.OnHexCallback hexCallback;

    /**
     * 接收ascii回调
     */
    private ParseAscii.OnAsciiCallback asciiCallback;

    /**
     * 初始化基站超时的runable
     */
    private final Runnable baseStationTimeoutRunnable = new Runnable() {
        // Runs when no BSV or RTKMODE line arrived within MAX_LOST_BASE_STATION_DELAY. It marks
        // the base station lost with status 0 and voltage -1, then posts the same object on the
        // "BSV" LiveDataBus channel.
        @Override
        public void run() {
            RTK.BaseStation baseStation = ParseDataManager.this.parseDataBean.getRtk().getBaseStation();
            baseStation.setStatus(0);
            baseStation.setVoltage(-1);
            LiveDataBus.get().with("BSV", RTK.BaseStation.class).postValue(baseStation);
        }
    };

    /**
     * Motor counterpart of the base-station timeout: after MAX_LOST_MOTOR_DELAY with no MOTORV
     * line, voltage becomes -1 and the status is posted on "MOTOR_DATA".
     */
    private final Runnable motorTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            MotorStatus motorStatus = ParseDataManager.this.parseDataBean.getMotorStatus();
            motorStatus.setVoltage(-1);
            LiveDataBus.get().with("MOTOR_DATA", MotorStatus.class).postValue(motorStatus);
        }
    };

    /**
     * 解析回调 切换到主线程去执行
     */
    private Handler parseDataCallbackHandler = new Handler(Looper.getMainLooper()) {
        // Bound to the main looper, so every listener method runs on the UI thread, in the order
        // the messages were sent. parseDataCallbackHashMap must already exist, so init has to run
        // before the first message arrives.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Iterating the concurrent map's entry set does not fail if a listener registers or
            // unregisters during the loop.
            Set<Map.Entry<Class<?>, ParseDataCallback>> entrySet = parseDataCallbackHashMap.entrySet();
            switch (msg.what) {
                case ASCII:
                    String data = (String) msg.obj;
                    for (Map.Entry<Class<?>, ParseDataCallback> classParseDataCallbackEntry : entrySet) {
                        classParseDataCallbackEntry.getValue().onAscii(data);
                    }
                    break;
                case HEX:
                    byte[] datas = (byte[]) msg.obj;
                    for (Map.Entry<Class<?>, ParseDataCallback> classParseDataCallbackEntry : entrySet) {
                        classParseDataCallbackEntry.getValue().onHex(datas);
                    }
                    break;
                case LOCATION:
                    LocationStatus status = (LocationStatus) msg.obj;

                    // Projected coordinates are written into the status before any listener runs,
                    // so each listener sees the EPSG:3857 and ENU values filled in.
                    GeoHelper.Pt epsg3857 = GeoHelper.WGS84ToEPSG3857(status.getLongitude(), status.getLatitude());
                    GeoHelper.Pt enu = GeoHelper.WGS84ToENU(status.getLongitude(), status.getLatitude(), status.getAltitude());
                    status.setEPSG3857_x(epsg3857.x);
                    status.setEPSG3857_y(epsg3857.y);
                    status.setENU_x(enu.x);
                    status.setENU_y(enu.y);
                    status.setENU_z(enu.z);

                    for (Map.Entry<Class<?>, ParseDataCallback> classParseDataCallbackEntry : entrySet) {
                        classParseDataCallbackEntry.getValue().onLocationData(status);
                    }
                    // notifyChange and recycle run only after every listener has returned from
                    // onLocationData.
                    status.notifyChange();
                    status.recycle();
                    break;
                //环境星
                case SATELLITE:
                    // This branch reads msg.getData(), not msg.obj, so SATELLITE messages must
                    // come from the Bundle overload of handlerCallback.
                    Bundle data1 = msg.getData();
                    for (Map.Entry<Class<?>, ParseDataCallback> classEntry : entrySet) {
                        classEntry.getValue().onSatelliteData(data1.getParcelableArrayList(SATELLITE_DATA_KEY), data1.getByte(SATELLITE_TYPE_KEY));
                    }
                    break;
                case COMPLETE:
                    String command = (String) msg.obj;
                    for (Map.Entry<Class<?>, ParseDataCallback> classParseDataCallbackEntry : entrySet) {
                        // command is the id built in parseAscii, such as "$ICEPD$$STATUS". The
                        // bean passed along is the shared one, already holding that line's values.
                        classParseDataCallbackEntry.getValue().onComplete(parseDataBean, command);
                    }
                    break;
                case DIFFERENCE:
                    // The unboxing cast requires a Boolean in obj; a null obj would throw here.
                    boolean dataChange = (boolean) msg.obj;
                    for (Map.Entry<Class<?>, ParseDataCallback> classParseDataCallbackEntry : entrySet) {
                        classParseDataCallbackEntry.getValue().onDifferenceDataChange(dataChange);
                    }
                    break;
            }
        }
    };

    /**
     * Lazy singleton with double-checked locking; only the first call creates the instance.
     */
    public static ParseDataManager getInstance() {
        if (instance == null) {
            synchronized (ParseDataManager.class) {
                if (instance == null) {
                    instance = new ParseDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before parseData, callback registration and any message handling, since it creates
     * the listener map and the parser maps. Calling it again drops all registered listeners and
     * all per-key parsers.
     */
    public void init() {
        this.parseDataCallbackHashMap = new ConcurrentHashMap<>(16);
        this.parseDataBean = ParseDataBean.getInstance();
        handle_down = false;

        this.hexs = new HashMap<>();
        this.asciis = new HashMap<>();

        initListener();
    }

    /**
     * The two callbacks are built once and shared by every parser created later in
     * obtainParseAscii and obtainParseHex.
     */
    private void initListener() {
        this.asciiCallback = new ParseAscii.OnAsciiCallback() {
            @Override
            public void onAscii(String line) {
                // Unlike the binder path, a parse failure here is caught and logged, so the parser
                // keeps running. No ASCII or COMPLETE message is sent for the bad line.
                try {
                    parseAscii(line);
                    handlerCallback(ASCII, line);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("ParseDataManger", "串口数据解析异常");
                }
            }
        };

        this.hexCallback = new ParseHex.OnHexCallback() {

            @Override
            public void onHex(byte[] bytes) {
                // Hex frames and their decoded location and satellite results take the same
                // message paths as the remote service callbacks.
                handlerCallback(HEX, bytes);
            }

            @Override
            public void onLocationData(LocationStatus status) {
                // Same state update and message as the binder onLocationData, for locations
                // decoded locally from hex frames.
                ParseDataManager.locationStatus = status;
                handlerCallback(LOCATION, status);
            }

            @Override
            public void onSatelliteData(ArrayList<SatelliteData> satelliteDataList, byte satelliteType) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(SATELLITE_DATA_KEY, satelliteDataList);
                bundle.putByte(SATELLITE_TYPE_KEY, satelliteType);
                handlerCallback(SATELLITE, bundle);
            }
        };
    }

    /**
     * 解析数据
     *
     * @param key  目前是地址+端口 下位机 $$ id
     * @param data 目前只解析上位机返回的数据
     */
    public synchronized void parseData(String key, byte[] data) {
        // Each key gets its own pair of parsers, so bytes from different sources never mix inside
        // one parser's buffer.
        ParseHex parseHex = obtainParseHex(key);
        ParseAscii parseAscii = obtainParseAscii(key);
        // The obtain methods create missing parsers, so this early return guards only against null
        // results.
        if (parseHex == null || parseAscii == null) {
            return;
        }
        try {
            // Bytes are routed one at a time. A parser reporting isWorking gets the byte alone,
            // with the hex parser checked first. When neither reports it, both get the byte, so
            // either can begin a new frame or line. An empty array does nothing.
            for (byte datum : data) {
                if (parseHex.isWorking()) {
                    parseHex.parseData(datum);
                } else if (parseAscii.isWorking()) {
                    parseAscii.parseData(datum);
                } else {
                    parseHex.parseData(datum);
                    parseAscii.parseData(datum);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("ParseDataManger", "串口数据解析异常");
        }

    }

    public ParseDataBean getParseDataBean() {
        return parseDataBean;
    }

    /**
     * 解析ascii
     *
     * @param key 地址
     * @return 当前地址的Ascii解析
     */
    private ParseAscii obtainParseAscii(@NonNull String key) {
        // Creates and caches a parser the first time a key is seen, so later bytes for that key
        // continue the same line buffer.
        ParseAscii parseAscii = this.asciis.get(key);
        if (parseAscii != null) {
            return parseAscii;
        } else {
            parseAscii = new ParseAscii();
            asciis.put(key, parseAscii);
        }
        // The callback is set only on creation; a cached parser is returned early above and keeps
        // the callback it already has.
        parseAscii.setOnAsciiCallback(asciiCallback);
        return parseAscii;
    }

    /**
     * 解析hex
     *
     * @param key 地址
     * @return 当前地址的Hex解析
     */
    private ParseHex obtainParseHex(@NonNull String key) {
        // Same lookup-or-create rule as obtainParseAscii, applied to the hex parsers.
        ParseHex parseHex = this.hexs.get(key);
        if (parseHex != null) {
            return parseHex;
        } else {
            parseHex = new ParseHex();
            this.hexs.put(key, parseHex);
        }
        parseHex.setOnHexCallback(hexCallback);
        return parseHex;
    }


    /**
     * A null listener or class would be rejected by ConcurrentHashMap; a repeated class overwrites
     * the previous listener.
     */
    public void addParseDataCallback(Class<?> clazz, ParseDataCallback parseDataCallback) {
        this.parseDataCallbackHashMap.put(clazz, parseDataCallback);
    }

    public void removeParseDataCallback(Class<?> clazz) {
        this.parseDataCallbackHashMap.remove(clazz);
    }

    /**
     * Removes all listeners; messages already queued are still handled, but reach no one.
     */
    public void clearParseDataCallback() {
        this.parseDataCallbackHashMap.clear();
    }


    /**
     * 解析ascii数据
     *
     * @param line 数据
     */
    private void parseAscii(String line) {
        // Lines containing "$ICEPD,OK" or "$VALLEDOR,WORKV" are not logged.
        if (!line.contains("$ICEPD,OK") && !line.contains("$VALLEDOR,WORKV")) {
            LogUtils.d("ParseDataManager >> Start parsing the data in detail! ascii data -> " + line + " << ");
        }

        // 删除*后面的校验码 剩下的分割
        String[] dataLine = splitAndRemoveAss(line);

        // This id is sent as the command in onComplete, for example "$VALLEDOR$$BSV". A line without
        // a comma has no index 1 and throws here before any COMPLETE is sent.
        String id = dataLine[0] + "$$" + dataLine[1];
        // Dispatch is on the first two fields. An unknown prefix or command updates nothing, yet
        // COMPLETE is still sent. A field that fails Integer/Float/Long parsing throws and stops
        // the line; values set before it remain in the bean.
        switch (dataLine[0]) {
            case "$VALLEDOR":
                switch (dataLine[1]) {
                    case "UID"://$VALLEDOR,UID,1234567887651234*3B
                        parseDataBean.getPositionPlateVersion().setUid(dataLine[2]);
                        break;
                    // Fields 2 to 6 are stored as plain strings; field 7 goes through activeParse,
                    // so "OPEN" is stored unchanged and a number is turned into a date string.
                    case "VERSION": // $VALLEDOR,VERSION,ZJ50,2018070199,V0102,2019-05-07,AK8,NU23R,OPEN,*75
                        parseDataBean.getPositionPlateVersion().setMechanicalModel(dataLine[2]);
                        parseDataBean.getPositionPlateVersion().setDeviceSerialNumber(dataLine[3]);
                        parseDataBean.getPositionPlateVersion().setSoftwareVersion(dataLine[4]);
                        parseDataBean.getPositionPlateVersion().setBoardModel(dataLine[5]);
                        parseDataBean.getPositionPlateVersion().setDataTransmissionModel(dataLine[6]);
                        parseDataBean.getPositionPlateVersion().setActivationDate(activeParse(dataLine[7]));
                        break;
                    case "P900": //$VALLEDOR,P900,US,31231,32,*7B   频率,基站号,频点间隔
                        parseDataBean.getRtk().getP900Config().setZone(dataLine[2]);
                        // Long.parseLong throws on a non-numeric base station id, which leaves
                        // zone already updated and segment unchanged.
                        parseDataBean.getRtk().getP900Config().setBaseStationId(Long.parseLong(dataLine[3]));
                        parseDataBean.getRtk().getP900Config().setSegment(dataLine[4]);
                        break;
                    case "BSV"://$ICEGPSMODEM,BSV,1,12.96,10,-1.22qsq,-2.10qsq,158.63,158.12*7B
                        RTK.BaseStation baseStation = parseDataBean.getRtk().getBaseStation();
                        baseStation.setStatus(Integer.parseInt(dataLine[2]));
                        baseStation.setVoltage(Float.parseFloat(dataLine[3]));
                        baseStation.setSatellites(Integer.parseInt(dataLine[4]));
                        baseStation.setLongitude(Float.parseFloat(dataLine[5]));
                        baseStation.setLatitude(Float.parseFloat(dataLine[6]));
                        baseStation.setAltitude(Float.parseFloat(dataLine[7]));
                        baseStation.setDistance(Float.parseFloat(dataLine[8]));
                        baseStation.setDirection(Float.parseFloat(dataLine[9]));

                        // Each BSV report restarts the timeout. The timer is rearmed only for a
                        // live report: with "1,12.96" the status is 1 and the voltage 12.96 > 0,
                        // so it is rearmed. With status 0 or voltage ≤ 0 it stays cancelled.
                        HandlerPostHelper.removeCallbacks(baseStationTimeoutRunnable);
                        if (baseStation.getStatus() != 0 && baseStation.getVoltage() > 0) {
                            HandlerPostHelper.postDelayed(baseStationTimeoutRunnable, MAX_LOST_BASE_STATION_DELAY);
                        }
                        break;
                    case "RTKMODE": //$VALLEDOR,RTKMODE,0,0*79
                        parseDataBean.getRtk().setMode(Integer.parseInt(dataLine[2]));

                        // Any RTKMODE line rearms the base-station timeout, whatever mode it
                        // carries.
                        HandlerPostHelper.removeCallbacks(baseStationTimeoutRunnable);
                        HandlerPostHelper.postDelayed(baseStationTimeoutRunnable, MAX_LOST_BASE_STATION_DELAY);
                        break;
                    case "MOTORV": //$VALLEDOR,MOTORV,12.78,1.66,38.13,41.00,0*6A //0 电压 1 电流 2 温度 3 转速 4 故障码
                        MotorStatus motorStatus = parseDataBean.getMotorStatus();
                        motorStatus.setVoltage(Float.parseFloat(dataLine[2]));
                        motorStatus.setAmpere(Float.parseFloat(dataLine[3]));
                        motorStatus.setTemperature(Float.parseFloat(dataLine[4]));
                        motorStatus.setRotateSpeed(Float.parseFloat(dataLine[5]));
                        motorStatus.setErrorCode(Integer.parseInt(dataLine[6]));
                        HandlerPostHelper.removeCallbacks(motorTimeoutRunnable);
                        // Example "12.78,1.66,38.13,41.00,0": voltage 12.78 > 0, so the 4000 ms
                        // timer is rearmed. A voltage of 0 leaves it cancelled, so no timeout post
                        // follows.
                        if (motorStatus.getVoltage() > 0) {
                            HandlerPostHelper.postDelayed(motorTimeoutRunnable, MAX_LOST_MOTOR_DELAY);
                        }
                        break;
                    case "WORKV": //$VALLEDOR,WORKV,230,0,2.00,3.11,0.00,0.00*0E
                        //$VALLEDOR,WORKV,100,99,0.00,0.00,0.00,0.00*75 需要兼容（100,99）值
                        parseDataBean.getWorkStatus().setType(Integer.parseInt(dataLine[2]));
                        parseDataBean.getWorkStatus().setWorkMode(Integer.parseInt(dataLine[3]));
                        parseDataBean.getWorkStatus().setCurrentAngle(Float.parseFloat(dataLine[4]));
                        parseDataBean.getWorkStatus().setCurrentAzimuth(Float.parseFloat(dataLine[5]));
                        parseDataBean.getWorkStatus().setDistanceOffset(Float.parseFloat(dataLine[6]));
                        parseDataBean.getWorkStatus().setCourseOffset(Float.parseFloat(dataLine[7]));
                        break;
                    // Only field 3 is used: "$VALLEDOR,WORKS,230,0,0,0,1" sets the work mode to 0
                    // and leaves the type untouched.
                    case "WORKS": //$VALLEDOR,WORKS,230,0,0,0,1*76
                        parseDataBean.getWorkStatus().setWorkMode(Integer.parseInt(dataLine[3]));
                        break;
                    case "CONTROLV"://$VALLEDOR,CONTROLV,0.00,8.00,0.00,0.00,0.16,11.38,0.00,11.00,0.00*71  对应 控制参数
                        ControlData controlData = parseDataBean.getControlData();
                        controlData.setAngleRealTimeValue(Float.parseFloat(dataLine[2]));
                        controlData.setCourseRealTimeValue(Float.parseFloat((dataLine[3])));
                        controlData.setAngleError(Float.parseFloat(dataLine[4]));
                        controlData.setCourseError(Float.parseFloat(dataLine[5]));
                        controlData.setRangeError(Float.parseFloat(dataLine[6]));
                        controlData.setLeftCurrentRealTimeValue(Float.parseFloat(dataLine[7]));
                        controlData.setLeftCurrentError(Float.parseFloat(dataLine[8]));
                        controlData.setRightCurrentRealTimeValue(Float.parseFloat(dataLine[9]));
                        controlData.setRightCurrentError(Float.parseFloat(dataLine[10]));

                        break;
                    case "INSTALLDATA":
                        // Fields 2 to 7 are required. The seventh value, at index 8, is read only
                        // when the line has one; otherwise V7 keeps its previous value.
                        Calibration.Install install = parseDataBean.getCalibration().getInstall();

                        install.setV1(Float.parseFloat(dataLine[2]));
                        install.setV2(Float.parseFloat(dataLine[3]));
                        install.setV3(Float.parseFloat(dataLine[4]));
                        install.setV4(Float.parseFloat(dataLine[5]));
                        install.setV5(Float.parseFloat(dataLine[6]));
                        install.setV6(Float.parseFloat(dataLine[7]));
                        if (dataLine.length > 8) {
                            install.setV7(Float.parseFloat(dataLine[8]));
                        }
                        break;
                    case "PROTOCOL"://$VALLEDOR,PROTOCOL,3,1.0.0*25
                        // Field 2 must be an integer; field 3 is kept as text, for example
                        // "1.0.0".
                        parseDataBean.getProtocol().setSystem(Integer.parseInt(dataLine[2]));
                        parseDataBean.getProtocol().setVersion(dataLine[3]);
                        break;
                }
                break;
            case "$ICEPD":
                switch (dataLine[1]) {
                    case "VERSION"://$ICEPD,2222C,F0101,PRO,V0108,2018-06-08,OPEN*66
                        parseDataBean.getDriverInfo().setDriverMechanicalModel(dataLine[2]);
                        parseDataBean.getDriverInfo().setDriverUID(dataLine[3]);
                        parseDataBean.getDriverInfo().setDriverSoftwareVersion(dataLine[4]);
                        // With 7 elements, such as [$ICEPD, VERSION, a, b, c, d, OPEN], index 5 is
                        // the compile date and index 6 the activation. With 6 elements there is no
                        // compile date and index 5 is the activation.
                        if (dataLine.length == 7) {
                            //兼容旧版命令
                            parseDataBean.getDriverInfo().setDriverCompileDate(dataLine[5]);
                        }
                        parseDataBean.getDriverInfo().setDriverActivationDate(activeParse(dataLine[dataLine.length - 1]));
                        break;
                    case "OK":
                        // Only ever sets connect to true; no branch here sets it back to false.
                        parseDataBean.getPdInfo().setConnect(true);
                        break;
                    case "WARNING"://$ICEPD,WARNING,Overcurrent,0,0,0,0,0,0,0,0*50 $ICEPD,OK*46
                        // Each warning flag is only set to true here. Unknown warning names change
                        // nothing.
                        if ("Overcurrent".equals(dataLine[2])) {
                            parseDataBean.getPdInfo().setWarningOverCurrent(true);
                        } else if ("TooHighTemperature".equals(dataLine[2])) {
                            parseDataBean.getPdInfo().setWarningTooHighTemperature(true);
                        } else if ("Overvoltage".equals(dataLine[2])) {
                            parseDataBean.getPdInfo().setWarningOvervoltage(true);
                        }
                        break;
                    case "RADIO"://$ICEPD,RADIO,OK,0,16,32*61 对应 数传
                        RADIO radio = parseDataBean.getRadio();
                        // Field 2 (the "OK" in the example) is not read; the min, current and max
                        // values come from fields 3 to 5.
                        radio.setMin(Integer.parseInt(dataLine[3]));
                        radio.setCurrent(Integer.parseInt(dataLine[4]));
                        radio.setMax(Integer.parseInt(dataLine[5]));
                        break;
                    case "KEY"://$ICEPD,KEY,0,0*08    $ICEPD,KEY,0,1*09            $ICEPD,KEY,0,0*08   对应 抬降
                        // Two-step handle state. "0,1" sets handle_down and reports the handle not
                        // up. A following "0,0" reports it up and clears the flag. A "0,0" with no
                        // earlier "0,1" changes nothing, and a first field other than "0" is
                        // ignored.
                        if (NUM_ZERO.equals(dataLine[2])) {
                            if (NUM_ONE.equals(dataLine[3])) {
                                handle_down = true;
                                parseDataBean.getPdInfo().setHandleUp(false);
                            } else if (NUM_ZERO.equals(dataLine[3]) && handle_down) {
                                handle_down = false;
                                parseDataBean.getPdInfo().setHandleUp(true);
                            }
                        }
                        break;

                    case "ReCOMMAND"://$ICEPD,ReCOMMAND,0,0*63 对应 左右切阀
                        parseDataBean.getPdInfo().setValveControlLeftState(Integer.parseInt(dataLine[2]));
                        parseDataBean.getPdInfo().setValveControlRightState(Integer.parseInt(dataLine[3]));
                        break;
                    case "MODELOK"://$ICEPD,MODELOK,1*64 工作模式
                        parseDataBean.getPdInfo().setWorkModel(Integer.parseInt(dataLine[2]));
                        break;

                    case "Plan"://$ICEPD,Plan,WorkOnPlanA,,0*6A   ==计划
                        // WorkOnPlanA maps to 0 and WorkOnPlanB to 1; any other text leaves the
                        // plan unchanged.
                        if (WorkOnPlanA.equals(dataLine[2])) {
                            parseDataBean.getPdInfo().setPlan(0);
                        } else if (WorkOnPlanB.equals(dataLine[2])) {
                            parseDataBean.getPdInfo().setPlan(1);
                        }
                        break;
                    case "ReTYPE"://$ICEPD,ReTYPE,0*19 对应：：   电磁阀类型
                        // Only "OK" and "ERROR" change the channel type. A value such as the "0"
                        // in the sample line leaves it as it was.
                        if ("OK".equals(dataLine[2])) {
                            parseDataBean.getPdInfo().setChannelType(true);
                        } else if ("ERROR".equals(dataLine[2])) {
                            parseDataBean.getPdInfo().setChannelType(false);
                        }
                        break;
                    case "STATUS"://$ICEPD,STATUS,47.2,12.41,0.00*6F   对应：：hubb板信息
                        parseDataBean.getPdInfo().setTemperature(Float.parseFloat(dataLine[2]));
                        parseDataBean.getPdInfo().setSolenoidValveVoltage(Float.parseFloat(dataLine[3]));
                        parseDataBean.getPdInfo().setSolenoidValveCurrent(Float.parseFloat(dataLine[4]));
                        break;
                    case "BAUDRATE":
                        //$ICEPD,BAUDRATE,57600*51   驱动板的下载波特率设置，仅存内存
                        parseDataBean.getPdInfo().setDownloadBaudRate(Integer.parseInt(dataLine[2]));
                        break;
                }
                break;
        }
        // Sent for every line that got this far, with the prefix and command joined by "$$".
        handlerCallback(COMPLETE, id);
    }

    /**
     * 去掉*后的校验码后按逗号分割
     *
     * @param line 数据
     * @return array
     */
    private String[] splitAndRemoveAss(String line) {
        // Only the text before the first '*' is kept. Java's split drops trailing empty strings,
        // so a line ending in ",OPEN,*75" yields "OPEN" as the last element. Empty fields in the
        // middle are kept: "$ICEPD,Plan,WorkOnPlanA,,0" keeps "" at index 3. For example,
        // "$VALLEDOR,RTKMODE,0,0*79" becomes [$VALLEDOR, RTKMODE, 0, 0].
        line = line.split("\\*")[0];
        String[] split = line.split(",");
        return split;
    }

    /**
     * 解析 ActiveDate
     *
     * @param activeData 激活时间或者是激活标示
     * @return 激活时间 或者标示 VALLEDOR 控制板永久激活
     */
    private String activeParse(String activeData) {
        // "OPEN" is returned unchanged. Any other value is read as seconds, multiplied by 1000
        // into milliseconds for DateTimeUtil.time2Date, and a non-numeric value throws
        // NumberFormatException.
        if (POSITION_PLATE_PERMANENT_ACTIVATION_PARAM.equals(activeData)) {
            return POSITION_PLATE_PERMANENT_ACTIVATION_PARAM;
        } else {
            return DateTimeUtil.time2Date(Long.parseLong(activeData) * 1000);
        }
    }

    private void handlerCallback(int type, Object o) {
        // Used for every type except SATELLITE: the payload travels in Message.obj, and messages
        // are handled on the main thread in send order.
        Message message = parseDataCallbackHandler.obtainMessage(type, o);
        parseDataCallbackHandler.sendMessage(message);
    }

    /**
     * Used for SATELLITE because handleMessage reads that case from msg.getData(), not msg.obj.
     * The satellite bundle is typed as Bundle, so this overload is chosen. Passing it as an Object
     * would leave getData() empty.
     */
    private void handlerCallback(int type, Bundle bundle) {
        Message message = parseDataCallbackHandler.obtainMessage(type);
        message.setData(bundle);
        parseDataCallbackHandler.sendMessage(message);
    }

    /**
     * Exposed for binding to the remote serial port service; the same stub instance is returned on
     * every call.
     */
    public IRemoteSerialPortServiceListener.Stub getRemoteSerialPortServiceListener() {
        return remoteSerialPortServiceListener;
    }


    /**
     * Exposed for binding to the difference service; the same stub instance is returned on every
     * call.
     */
    public IDifferenceServiceListener.Stub getDifferenceServiceListener() {
        return differenceServiceListener;
    }

    /**
     * Every method is called on the main thread by parseDataCallbackHandler.
     */
    public interface ParseDataCallback {

        void onAscii(@Nullable String data);

        void onHex(@Nullable byte[] data);

        void onLocationData(@Nullable LocationStatus status);

        void onSatelliteData(@Nullable ArrayList<SatelliteData> datas, byte type);

        /**
         * command is the "prefix$$command" id built in parseAscii.
         */
        void onComplete(@Nullable ParseDataBean parseDataBean, String command);

        void onDifferenceDataChange(@Nullable boolean dataChange);
    }

    /**
     * No-op implementation, so a listener can extend it and override only the events it needs.
     */
    public static class ParseDataCallbackImpl implements ParseDataCallback {

        @Override
        public void onAscii(@Nullable String data) {
        }

        @Override
        public void onHex(@Nullable byte[] data) {

        }

        @Override
        public void onLocationData(@Nullable LocationStatus status) {

        }

        @Override
        public void onSatelliteData(@Nullable ArrayList<SatelliteData> datas, byte type) {

        }

        @Override
        public void onComplete(@Nullable ParseDataBean parseDataBean, String command) {

        }

        /**
         * Like every method in this class, it ignores the event.
         */
        @Override
        public void onDifferenceDataChange(@Nullable boolean dataChange) {
        }
    }

}

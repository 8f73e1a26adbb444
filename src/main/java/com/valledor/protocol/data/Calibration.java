package com.valledor.protocol.data;

/**
 * 标定数据
 */
public class Calibration {
    private final Install install = new Install();

    public Install getInstall() {
        return install;
    }

    /**
     * 安装数据 $VALLEDOR,INSTALLDATA,v1..v6[,v7]
     */
    public static class Install {
        //安装值1
        private float v1;
        //安装值2
        private float v2;
        //安装值3
        private float v3;
        //安装值4
        private float v4;
        //安装值5
        private float v5;
        //安装值6
        private float v6;
        //安装值7
        private float v7;

        public float getV1() {
            return v1;
        }

        public void setV1(float v1) {
            this.v1 = v1;
        }

        public float getV2() {
            return v2;
        }

        public void setV2(float v2) {
            this.v2 = v2;
        }

        public float getV3() {
            return v3;
        }

        public void setV3(float v3) {
            this.v3 = v3;
        }

        public float getV4() {
            return v4;
        }

        public void setV4(float v4) {
            this.v4 = v4;
        }

        public float getV5() {
            return v5;
        }

        public void setV5(float v5) {
            this.v5 = v5;
        }

        public float getV6() {
            return v6;
        }

        public void setV6(float v6) {
            this.v6 = v6;
        }

        public float getV7() {
            return v7;
        }

        public void setV7(float v7) {
            this.v7 = v7;
        }
    }
}

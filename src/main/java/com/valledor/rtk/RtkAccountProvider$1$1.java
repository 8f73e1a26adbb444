package com.valledor.rtk;

import android.util.Base64;

import com.valledor.networkface.exception.ResponseExceptionInfo;
import com.valledor.networkface.observer.BaseObserver;
import com.valledor.rtk.bean.InitDeviceBean;
import com.valledor.rtk.bean.InitKeyBean;
import com.valledor.rtk.utils.AesCbcUtils;
import com.valledor.util.ThreadPool;

class RtkAccountProvider$1$1 extends BaseObserver<InitDeviceBean> {

   final RtkAccountProvider$1 outer;
   final InitKeyBean initKey;

   RtkAccountProvider$1$1(RtkAccountProvider$1 outer, InitKeyBean bean) {
      this.outer = outer;
      this.initKey = bean;
   }

   @Override
   public void onSuccess(InitDeviceBean result) {
      try {
         byte[] enc = Base64.decode(result.getSign(), Base64.DEFAULT);
         String initKeyStr = this.initKey.assemblyInitKey();
         String key = (new StringBuffer(initKeyStr)).reverse().toString();
         String decryptStr = new String(AesCbcUtils.decryptOfAesCbc(key.getBytes(), enc));
         this.outer.provider.publicKey = this.outer.provider.getRsaPubKey(decryptStr);
         ThreadPool.getInstance().executeCache(() -> {
            this.outer.provider.saveKeyFile(decryptStr);
         });
         this.outer.provider.obtainRtkAccount(this.outer.uid, this.outer.context);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void onFailure(Throwable e) {
      e.printStackTrace();
      if (e instanceof ResponseExceptionInfo) {
         ResponseExceptionInfo exceptionInfo = (ResponseExceptionInfo)e;
         switch(exceptionInfo.error) {
         case 200:
         case 203:
         case 306:
         case 400:
            this.outer.provider.showInitTipsDialog(exceptionInfo.message, this.outer.provider.getSimpleImei(this.outer.provider.appId));
         default:
            break;
         case 210:
         case 211:
            this.outer.provider.showInitTipsDialog(exceptionInfo.message, this.outer.provider.getSimpleImei(this.outer.provider.appId));
         }
      }

   }
}

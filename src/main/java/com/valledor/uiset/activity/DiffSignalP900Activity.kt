/*
 * Reads and writes the built-in P900 radio settings using $VALLEDOR text commands sent through
 * DataManager. A GETP900 request is posted when the screen opens and again when the get button is
 * pressed. The send button issues SETP900 with the zone, the content field and the segment.
 * Replies come back through refreshUi, which fills the three fields in.
 */
package com.valledor.uiset.activity

import android.support.v4.content.ContextCompat

import com.valledor.controller.UartConnection
import com.valledor.protocol.data.ParseDataBean
import com.valledor.protocol.parser.DataManager
import com.valledor.uiset.R
import com.valledor.util.BinaryUtils
import com.valledor.util.UIHelper

import kotlinx.android.synthetic.main.ac_diffsignal_p900.*

class DiffSignalP900Activity : BaseActivity() {
    override fun init() {
        // Posting the request means it runs after init returns, not during it.
        UIHelper.post(Runnable { DataManager.writeCmd("\$VALLEDOR,GETP900") });
    }

    override fun setListener() {
        iv_left.setOnClickListener {
            finish()
        }
        btn_send.setOnClickListener {
            // The order of the three arguments is zone, content, then segment, matching what
            // refreshUi reads back.
            val p900 = Array<String>(3){""}
            p900[0] = txt_zone.text.toString();
            p900[1] = edt_content.text.toString();
            p900[2] = txt_segment.text.toString();
            DataManager.writeCmd("\$VALLEDOR,SETP900", *p900)
            edt_content.setTextColor(ContextCompat.getColor(activity!!,R.color.colorPrimary))
            UartConnection.setRTKMode("CF_TYPE_NZDT")
        }
        btn_get.setOnClickListener {
            DataManager.writeCmd("\$VALLEDOR,GETP900")
            UartConnection.setRTKMode("CF_TYPE_NZDT")
        }
    }

    override fun toolBarTitle(): String {
        return getString(R.string.built_in_radio);
    }

    override fun layout(): Int {
        return R.layout.ac_diffsignal_p900
    }


    override fun refreshUi(parseDataBean: ParseDataBean?, header: String?, type: String?) {
        // Only P900 replies with the $VALLEDOR header update the fields; a null header or type never
        // matches.
        if (header.equals("\$VALLEDOR") && type.equals("P900")) {
            parseDataBean!!.rtk.p900Config.let {
                txt_zone.setText(parseDataBean.rtk.p900Config.zone)
                txt_segment.setText(parseDataBean.rtk.p900Config.segment)
                // The id is reduced modulo 100000000 before display, so 1234567890 shows as the
                // result for 34567890.
                edt_content.setText(
                        "${BinaryUtils.getUnsignedIntt(
                            parseDataBean.rtk.p900Config.baseStationId.toInt() % 100000000
                        )
                        }"
                )
            }
        }

    }
}

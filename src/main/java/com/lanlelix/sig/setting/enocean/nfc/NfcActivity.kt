/*
 * Waits in the foreground for an NFC tag, reads a sensor's MAC address and key from it, may write
 * reporting settings back, and returns both values to the caller as the activity result. onResume
 * turns on foreground dispatch, so tags arrive in onNewIntent, which starts a worker thread. When
 * isIsoDepAndNdef is set, the tag takes the NDEF path, which patches and rewrites the first
 * record. Otherwise it is opened as MifareUltralight and driven through chained sendCommand
 * callbacks, either readType → pwdAuth → readKey → searchMac → writeConfig or the ...4Lux chain.
 * Before any write, a MAC already stored for the current network opens a dialog that leads to that
 * device's settings screen instead.
 */
package com.lanlelix.sig.setting.enocean.nfc

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.nfc.tech.MifareUltralight
import android.nfc.tech.Ndef
import android.os.Build
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityNfcBinding
import com.lanlelix.sig.device.setting.enoceanlux.EnOceanLuxActivity
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.setting.enocean.AddSetEnOceanActivity
import com.lanlelix.sig.util.ByteUtil
import com.lanlelix.sig.util.LogUtil
import java.io.IOException
import java.util.Locale
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.dao.transfer.SigNodeDbTransfer
import no.nordicsemi.android.meshprovisioner.table.EnOcean
import no.nordicsemi.android.meshprovisioner.table.SigNetwork
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigOceanLux

class NfcActivity : BaseActivity<ActivityNfcBinding>() {
    /**
     * Tag from the latest discovery intent, read by the worker thread and by the NDEF path.
     */
    var tag: Tag? = null
    /**
     * Recomputed for each tag on the worker thread; when true, the Ultralight command chain is not
     * run.
     */
    var isIsoDepAndNdef = false
    var isoDep: IsoDep? = null
    /**
     * One open connection shared by every sendCommand in a chain. It is closed in onNewIntent's
     * finally and before reconnecting for the next tag.
     */
    var ultralight: MifareUltralight? = null
    var ndef: Ndef? = null

    val TAG = "NfcActivity"

    private val pwdAuthCmd = ""
    /**
     * Hex command strings that sendCommand converts to bytes; the ...4Lux set is used only by the
     * Lux chain.
     */
    private val readKeyCmd = "3014"
    private val writeConfigCmd = ""
    private val searchMacCmd = ""

    private val pwdAuthCmd4Lux = ""
    private val readKeyCmd4Lux = "3044"
    private val writeConfigCmd4Lux = ""
    private val searchMacCmd4Lux = "3040"

    /**
     * Defaults that initCreate replaces with intent extras. The write steps overwrite them again
     * unless isSkipCheckHasBind is set.
     */
    private var REPORTING_INTERVAL = 60
    private var REPORTING_LED_INTERVAL = 5

    private var mNfcAdapter: NfcAdapter? = null
    /**
     * True only when started with INTENT_ACTION_SAVE_NFC_CONFIGURATION; it skips the database bind
     * checks and keeps the caller's intervals.
     */
    var isSkipCheckHasBind = false
    /**
     * Ensures the NFC settings screen is opened at most once per activity instance.
     */
    private var isRequestNfcSetting = false
    /**
     * Hex strings built per tag; a result is returned only when both are non-empty.
     */
    var mKeyData = ""
    var mMacData = ""
    /**
     * Read from the "JumpType" extra; readType uses it to choose between the pwdAuth and
     * pwdAuth4Lux branches.
     */
    var jumpType = 0
    override fun onTitleText(): String {
        return getString(R.string.HY_UseNFCAdd)
    }

    override fun createViewBinding(): ActivityNfcBinding {
        return ActivityNfcBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_nfc
    }

    /**
     * Each getIntExtra falls back to the field's current value when the extra is absent. With no
     * adapter only the tip text changes, and checkNfc later keeps onResume from enabling dispatch.
     */
    override fun initCreate() {
        val action = intent?.action
        // A null action is treated as an empty string, so it counts as a normal launch.
        isSkipCheckHasBind = (action ?: "") == INTENT_ACTION_SAVE_NFC_CONFIGURATION
        REPORTING_INTERVAL =
            intent?.getIntExtra(INTENT_SENSOR_REPORTING_INTERVAL, REPORTING_INTERVAL)!!
        REPORTING_LED_INTERVAL = intent?.getIntExtra(
            INTENT_SENSOR_REPORTING_LED_INTERVAL,
            REPORTING_LED_INTERVAL
        )!!

        jumpType = intent?.getIntExtra(
            "JumpType", 0
        )!!
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this)
        if (mNfcAdapter == null) {
            viewBinding.tvNfcTip.text = getString(R.string.HY_NotSupportNFC)
            return
        }
    }

    /**
     * Both buttons finish this activity. OK first looks up the node by the current network's nid
     * and the record's nodeUnicast, then opens AddSetEnOceanActivity with that node and the
     * record's MAC.
     */
    fun hasBindEnOceanDialog(enOcean: EnOcean) {
        OkCancelDialog(
            this,
            getString(R.string.HY_JumpToEnOceanSetting),
            getString(R.string.HY_EnOceanHasBind),
            getString(R.string.HY_Jump),
            getString(R.string.HY_Cancel)
        ).setOkOnClickListener {
            val node: SigNodeDbTransfer = MeshNetworkDb.getSigNodeDbTransfer()
            // Requires a current network; the !! throws if none is set.
            val network: SigNetwork = AppGlobalData.getCurrentSigNetwork()!!
            val selectNode: SigNode? = node.selectByNidAndUnicast(
                network.nid,
                enOcean.nodeUnicast
            )
            val intent = Intent(this, AddSetEnOceanActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // selectNode may be null; the cast picks the Parcelable overload of putExtra.
            intent.putExtra("selectNode", selectNode as Parcelable?)
            intent.putExtra(
                "selectMacAddress",
                enOcean.macAddress
            )
            startActivity(intent)
            finish()
        }.setCancelOnClickListener {
            finish()
        }.show()
    }

    /**
     * Same flow for a SigOceanLux record, but it opens EnOceanLuxActivity, passes the record
     * itself and sets RESULT_CANCELED before finishing on either button.
     */
    fun hasBindEnOceanLuxDialog(enOcean: SigOceanLux) {
        OkCancelDialog(
            this,
            getString(R.string.HY_JumpToEnOceanSetting),
            getString(R.string.HY_EnOceanLuxHasBind),
            getString(R.string.HY_Jump),
            getString(R.string.HY_Cancel)
        ).setOkOnClickListener {
            val node: SigNodeDbTransfer = MeshNetworkDb.getSigNodeDbTransfer()
            val network: SigNetwork = AppGlobalData.getCurrentSigNetwork()!!
            val selectNode: SigNode? = node.selectByNidAndUnicast(
                network.nid,
                enOcean.nodeUnicast
            )
            val intent = Intent(this, EnOceanLuxActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("selectNode", selectNode as Parcelable?)
            intent.putExtra(
                "",
                enOcean as Parcelable
            )
            startActivity(intent)
            setResult(RESULT_CANCELED)
            finish()
        }.setCancelOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }.show()
    }

    /**
     * The activity's intent is replaced, so onReadWriteComplate later puts its result extras on
     * this tag intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtil.i("AddSetEnOceanActivity onNewIntent")
        setIntent(intent)
        if (intent.action == (NfcAdapter.ACTION_NDEF_DISCOVERED) || intent.action == (NfcAdapter.ACTION_TECH_DISCOVERED) || intent.action == (NfcAdapter.ACTION_TAG_DISCOVERED)
        ) {
            // Cleared per tag so that values from an earlier tag cannot end up in this result.
            mMacData = ""
            mKeyData = ""

            tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
            // The worker paths below call successReceive when they finish.
            startSendTimeOut(null, true, false, getString(R.string.HY_Setting))
            // Tag I/O blocks, so it runs off the UI thread; UI work is posted back with
            // runOnUiThread.
            Thread {
                tag?.let {
                    isIsoDepAndNdef = false
                    tag?.techList?.forEach {
                        if (it.contains("")) {
                            isIsoDepAndNdef = true
                            return@forEach
                        }
                    }
                    if (isIsoDepAndNdef) {
                        rwNdefHytronikSensor()
                        return@Thread
                    }
                    try {
                        try {
                            // Closes a connection left open by an earlier tag before a new one is
                            // made.
                            ultralight?.let {
                                if (it.isConnected)
                                    ultralight?.close()
                            }
                            ultralight = MifareUltralight.get(tag)
                            ultralight!!.connect()
                            // sendCommand runs its callbacks inline, so the whole command chain
                            // finishes inside this call, before the finally closes the connection.
                            readType()
                        } catch (e: Exception) {
                            ToastUtils.showLong(getString(R.string.HY_NFCReadError))
                            LogUtil.e(TAG + ":" + e.message)
                            e.printStackTrace()
                        }
                    } finally {
                        // Runs after every Ultralight attempt, even when onReadWriteComplate has
                        // already called successReceive.
                        runOnUiThread {
                            successReceive()
                        }
                        try {
                            ultralight?.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
            }.start()
        }
    }

    /**
     * Reads the payload of the first cached NDEF record, takes the MAC from it and uses an
     * all-zero key. If the MAC is not bound yet, it writes the payload back with new interval
     * values. A missing cached message or a short payload throws and ends in the generic catch.
     */
    fun rwNdefHytronikSensor() {
        try {
            this.ndef = Ndef.get(tag!!)
            // The cached message was read at discovery, so no connect is needed for this read.
            val payload =
                ndef!!.cachedNdefMessage.records[0].payload
            if (ObjectUtils.isEmpty(payload)) {
                return
            }
            // Uppercase hex used only for logging and the prefix check.
            val sensorStr = ConvertUtils.bytes2HexString(payload).uppercase(Locale.ROOT)
            LogUtils.i(TAG, "" + sensorStr)
            LogUtils.i(TAG, "" + ndef!!.isWritable + "" + ndef!!.type)
            if (!sensorStr.startsWith("", true)) {
                return
            }
            // MAC address is the six bytes starting at offset 3 of the payload
            mMacData = bytesToHexString(payload, 3, 6)!!.uppercase(Locale.ROOT)
            // 32 hex digits, that is 16 zero bytes.
            mKeyData = "00000000000000000000000000000000"
            // The MAC is compared as a Long, the form used by the database lookups.
            val mac = ByteUtil.macAddressBytesToLong(ConvertUtils.hexString2Bytes(mMacData))
            LogUtils.i(TAG, "Mac:" + mMacData + " " + mac, "Key:" + mKeyData)
            val network: SigNetwork = AppGlobalData.getCurrentSigNetwork()!!
            val isExists =
                isExistsOceanLux(network.nid, mKeyData, mac)
            if (isExists) {
                // the bound dialog lets the user choose, so no MAC is handed back below
                mMacData = ""
                return
            }

            // Unless saving a configuration, the fixed values 6 and 30 replace the caller's
            // values.
            if (!isSkipCheckHasBind) {
                REPORTING_INTERVAL = 6
                REPORTING_LED_INTERVAL = 30
            }
            // The write uses a copy, so payload keeps the bytes that were read.
            val newPayload = payload.clone()
            // For 6, int2HexString gives "6", padding gives "06", then "0006", so bytes 00 06 go
            // to offsets 17 and 18. Only values up to 255 produce exactly two bytes.
            var strInterval = ConvertUtils.int2HexString(REPORTING_INTERVAL).uppercase(Locale.ROOT)
            if (strInterval.length <= 1) {
                strInterval = "0$strInterval"
            }
            strInterval = "00$strInterval"

            // Reporting interval is written at offset 17
            replaceByteArray(newPayload, 17, ConvertUtils.hexString2Bytes(strInterval));

            // LED display time goes in the last byte
            replaceByteArray(
                newPayload,
                newPayload.size - 1,
                byteArrayOf(REPORTING_LED_INTERVAL.toByte())
            )

            LogUtils.i(TAG, "newPayload", ConvertUtils.bytes2HexString(newPayload))
            // A fresh Ndef object is connected for the write.
            this.ndef = Ndef.get(tag!!)
            this.ndef!!.connect()
            if (!this.ndef!!.isConnected) {
                return
            }
            // The new message holds only this one well-known text record with no id, so any other
            // records of the original message are not written back.
            this.ndef!!.writeNdefMessage(
                NdefMessage(
                    NdefRecord(
                        NdefRecord.TNF_WELL_KNOWN,
                        NdefRecord.RTD_TEXT,
                        null,
                        newPayload
                    )
                )
            )
            LogUtils.i(TAG, "")
            onReadWriteComplate()
            this.ndef!!.close()
        } catch (e: SecurityException) {
            ToastUtils.showLong(getString(R.string.HY_NFCReadError))
            LogUtils.d(TAG + ":" + e.message)
            e.printStackTrace()
        } catch (e: IOException) {
            ToastUtils.showLong(getString(R.string.HY_NFCWriteError))
            LogUtils.d(TAG + ":" + e.message)
            e.printStackTrace()
        } catch (e: Exception) {
            ToastUtils.showLong(getString(R.string.HY_NFCReadError))
            LogUtils.d(TAG + ":" + e.message)
            e.printStackTrace()
        } finally {
            try {
                ndef?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // With a MAC and key present and the bind check active, this reports the read values
            // through onReadWriteComplate(false), whether or not the write step ran.
            if (TextUtils.isEmpty(mMacData) || TextUtils.isEmpty(mKeyData) || isSkipCheckHasBind) {
                runOnUiThread {
                    successReceive()
                }
            } else {
                onReadWriteComplate(false)
            }
        }
    }

    /**
     * Returns the response as a string, or null when the connection fails or an IOException
     * occurs. The IsoDep is always closed in finally.
     */
    fun readIsoDepTag(tag: Tag): String? {
        var isoDep: IsoDep? = null
        try {
            isoDep = IsoDep.get(tag)
            isoDep?.connect()
            return if (isoDep?.isConnected != true) {
                null
            } else isoDep.transceive(byteArrayOf())!!.joinToString("") {
                String.format("", it)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            LogUtils.d(TAG, "" + e.message)
        } finally {
            if (isoDep != null) {
                try {
                    isoDep.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }

    /**
     * Returns true only when the response starts with the status bytes 90 00. A failed connection
     * or an IOException yields false.
     */
    fun writeIsoDepTag(tag: Tag, data: ByteArray): Boolean {
        var isoDep: IsoDep? = null
        try {
            isoDep = IsoDep.get(tag)
            isoDep?.connect()
            return if (isoDep?.isConnected != true) {
                false
            } else isoDep.transceive(byteArrayOf() + data)!!.let {
                if (it.isNotEmpty() && it[0] == 0x90.toByte() && it[1] == 0x00.toByte()) {
                    return@let true
                } else {
                    return@let false
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (isoDep != null) {
                try {
                    isoDep.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return false
    }

    /**
     * Picks the authentication chain from the tag's response. When the response is not 16 bytes,
     * jumpType 0 or 1 decides, and any other jumpType ends the chain with no further command. With
     * 16 bytes, the choice depends on the first four bytes and the full response, and jumpType is
     * consulted in only one branch.
     */
    private fun readType() {
        sendCommand("3005") { isSuccess: Boolean, result: ByteArray?, error: String? ->
            if (isSuccess) {
                if (result == null || result.size != 16) {
                    when (jumpType) {
                        0 -> {
                            pwdAuth()
                        }

                        1 -> {
                            pwdAuth4Lux()
                        }
                    }
                } else {
                    // bytesToHexString returns lowercase, so the checks below ignore case.
                    val type = bytesToHexString(result, 4)
                    val intermediateLine =
                        bytesToHexString(result, result.size)!!.uppercase(Locale.ROOT)
                    if (intermediateLine.endsWith("",true) && (type!!.startsWith("",true) || type.startsWith("",true))
                    ) {
                        this@NfcActivity.pwdAuth()
                    } else {
                        if (!intermediateLine.endsWith("",true)) {
                            if (type!!.startsWith("",true) || type.startsWith("",true)) {
                                when (jumpType) {
                                    0 -> {
                                        this@NfcActivity.pwdAuth()
                                    }

                                    else -> {
                                        this@NfcActivity.pwdAuth4Lux()
                                    }
                                }
                            } else this@NfcActivity.pwdAuth4Lux()
                        } else this@NfcActivity.pwdAuth()
                    }
                }
            } else {
                ToastUtils.showLong(error)
            }
        }
    }

    /**
     * Any response counts as success; its content is not checked before readKey runs.
     */
    private fun pwdAuth() {
        sendCommand(pwdAuthCmd) { isSuccess: Boolean, result: ByteArray?, error: String? ->
            if (isSuccess) {
                this@NfcActivity.readKey()
            } else {
                ToastUtils.showLong(error)
            }
        }
    }

    private fun readKey() {
        sendCommand(readKeyCmd) { isSuccess: Boolean, result: ByteArray?, error: String? ->
            if (isSuccess) {
                // On success sendCommand passes the non-null transceive result; the whole response
                // becomes the key.
                this@NfcActivity.mKeyData = bytesToHexString(result!!, result.size) ?: ""
                searchMac()
            } else {
                ToastUtils.showLong(error)
            }
        }
    }

    /**
     * Needs at least 16 response bytes. For a response starting 01 02 03 04, mMacData becomes
     * "e21501020304"; onReadWriteComplate uppercases it later. A bound MAC shows the dialog
     * through isExistsEnOcean and stops the chain.
     */
    private fun searchMac() {
        sendCommand(searchMacCmd) { isSuccess: Boolean, result: ByteArray?, error: String? ->
            if (isSuccess && result != null && result.size >= 16) {
                // MAC = fixed two-byte prefix + first four bytes read from the tag
                mMacData = ByteArray(6).let { setMacArray ->
                    setMacArray[0] = 0xe2.toByte()
                    setMacArray[1] = 0x15.toByte()
                    setMacArray[2] = result[0]
                    setMacArray[3] = result[1]
                    setMacArray[4] = result[2]
                    setMacArray[5] = result[3]
                    return@let bytesToHexString(setMacArray, setMacArray.size)!!
                }
                val mac = ByteUtil.macAddressBytesToLong(ConvertUtils.hexString2Bytes(mMacData))
                val network: SigNetwork = AppGlobalData.getCurrentSigNetwork()!!
                val isExists =
                    isExistsEnOcean(network.nid, mac)
                if (!isExists) {
                    writeConfig()
                }
            } else {
                ToastUtils.showLong(error ?: getString(R.string.HY_NFCReadError))
            }
        }
    }

    /**
     * Any response counts as success. The result is returned only when both MAC and key were
     * collected.
     */
    private fun writeConfig() {
        sendCommand(writeConfigCmd) { isSuccess: Boolean, result: ByteArray?, error: String? ->
            if (isSuccess) {
                if (TextUtils.isEmpty(mMacData) || TextUtils.isEmpty(mKeyData)) {
                    ToastUtils.showLong(getString(R.string.HY_NFCWriteError))
                } else {
                    runOnUiThread {
                        successReceive()
                    }
                    onReadWriteComplate()
                }
            } else {
                ToastUtils.showLong(error)
            }
        }
    }

    private fun pwdAuth4Lux() {
        sendCommand(pwdAuthCmd4Lux) { isSuccess: Boolean, result: ByteArray?, error: String? ->
            if (isSuccess) {
                this@NfcActivity.readKey4Lux()
            } else {
                ToastUtils.showLong(error)
            }
        }
    }

    /**
     * A response that is not exactly 16 bytes ends the chain with no message.
     */
    private fun readKey4Lux() {
        sendCommand(readKeyCmd4Lux) { isSuccess: Boolean, result: ByteArray?, error: String? ->
            if (isSuccess) {
                if (result != null && result.size == 16) {
                    this@NfcActivity.mKeyData = bytesToHexString(result, result.size) ?: ""
                    searchMac4Lux()
                }
            } else {
                ToastUtils.showLong(error)
            }
        }
    }

    /**
     * Works like searchMac, with a different prefix. The bind lookup also matches on the key read
     * in readKey4Lux.
     */
    private fun searchMac4Lux() {
        sendCommand(searchMacCmd4Lux) { isSuccess: Boolean, result: ByteArray?, error: String? ->
            if (isSuccess) {
                if (result != null && result.size >= 16) {
                    // MAC = fixed two-byte prefix + first four bytes read from the tag
                    mMacData = ByteArray(6).let { setMacArray ->
                        setMacArray[0] = 0xe5.toByte()
                        setMacArray[1] = 0x00.toByte()
                        setMacArray[2] = result[0]
                        setMacArray[3] = result[1]
                        setMacArray[4] = result[2]
                        setMacArray[5] = result[3]
                        return@let bytesToHexString(setMacArray, setMacArray.size)
                    } ?: ""
                    val mac = ByteUtil.macAddressBytesToLong(ConvertUtils.hexString2Bytes(mMacData))
                    val network: SigNetwork = AppGlobalData.getCurrentSigNetwork()!!
                    val isExists =
                        isExistsOceanLux(network.nid, mKeyData, mac)
                    if (!isExists) {
                        writeConfig4Lux()
                    }
                }
            } else {
                ToastUtils.showLong(error)
            }
        }
    }

    private fun writeConfig4Lux() {
        sendCommand(writeConfigCmd4Lux) { isSuccess: Boolean, result: ByteArray?, error: String? ->
            if (isSuccess) {
                writeReportInterval4Lux()
            } else {
                ToastUtils.showLong(error)
            }
        }
    }

    /**
     * Unless saving a configuration, the defaults 60 and 5 replace the caller's values before the
     * command is built.
     */
    private fun writeReportInterval4Lux() {
        if (!isSkipCheckHasBind) {
            REPORTING_INTERVAL = 60
            REPORTING_LED_INTERVAL = 5
        }
        // For 60, int2HexString gives "3c", which is then followed by "0000" in the command.
        var strInterval = ConvertUtils.int2HexString(REPORTING_INTERVAL)
        if (strInterval.length <= 1) {
            strInterval = "0$strInterval"
        }
        strInterval = "" + strInterval + "0000"
        //上报时间
        sendCommand(strInterval) { isSuccess: Boolean, result: ByteArray?, error: String? ->
            if (isSuccess) {
                onReadWriteComplate()
            } else {
                ToastUtils.showLong(error)
            }
        }
    }

    /**
     * Blocking and synchronous: the callback runs on the calling worker thread before this
     * returns. A missing or closed connection, or any exception, including a null ultralight,
     * dismisses the progress and reports failure with the read-error text.
     */
    private fun sendCommand(
        command: String,
        callback: (Boolean, ByteArray?, String?) -> Unit
    ) {
        try {
            if (ultralight!!.isConnected) {
                val result = ultralight!!.transceive(ConvertUtils.hexString2Bytes(command))
                LogUtils.d(TAG, "" + command, "" + ConvertUtils.bytes2HexString(result))
                callback.invoke(true, result, null)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d(TAG, "" + command, "" + e.message)
        }
        runOnUiThread {
            successReceive()
        }
        callback.invoke(false, null, getString(R.string.HY_NFCReadError))
    }

    /**
     * isSuccess only chooses the toast text, and null counts as true. Without both MAC and key the
     * activity stays open with a write-error toast; otherwise the uppercased values go back as
     * "macStr" and "keyStr" with RESULT_OK.
     */
    fun onReadWriteComplate(isSuccess: Boolean? = true) {
        runOnUiThread {
            successReceive()
            if (TextUtils.isEmpty(mMacData) || TextUtils.isEmpty(mKeyData)) {
                ToastUtils.showLong(getString(R.string.HY_NFCWriteError))
            } else {
                if (isSuccess ?: true) {
                    ToastUtils.showLong(getString(R.string.HY_NFCWriteComplete))
                } else {
                    ToastUtils.showLong(getString(R.string.HY_NFCReadComplete))
                }
                intent.putExtra("macStr", this.mMacData.uppercase(Locale.ROOT))
                intent.putExtra("keyStr", this.mKeyData.uppercase(Locale.ROOT))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (checkNfc()) {
            // FLAG_MUTABLE on Android S and later lets the system add the tag extras to this
            // PendingIntent.
            val activity = PendingIntent.getActivity(
                this,
                0,
                Intent(this, NfcActivity::class.java),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
            )
            // Null filters and tech lists make this activity receive every tag discovered while it
            // is in the foreground.
            mNfcAdapter?.enableForegroundDispatch(this, activity, null, null)
        }
    }

    override fun onPause() {
        super.onPause()
        // Foreground dispatch must be turned off before the activity leaves the foreground.
        mNfcAdapter?.disableForegroundDispatch(this)
    }

    /**
     * True only when an adapter exists and is enabled. When NFC is off, it opens NFC settings
     * once; after the user comes back, onResume checks again.
     */
    private fun checkNfc(): Boolean {
        if (mNfcAdapter != null) {
            if (mNfcAdapter?.isEnabled == false) {
                if (!isRequestNfcSetting) {
                    ToastUtils.showLong(getString(R.string.HY_GoOpen) + "NFC")
                    startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
                    isRequestNfcSetting = true
                }
                return false
            } else {
                return true
            }
        } else {
            return false
        }
    }

    /**
     * With isSkipCheckHasBind set it returns false without a lookup. On a match it shows the bound
     * dialog on the UI thread and returns true.
     */
    fun isExistsEnOcean(nid: Int, macAddress: Long): Boolean {
        if (isSkipCheckHasBind) return false
        val dbEnOcean = MeshNetworkDb.getEnOceanDbTransfer()
        val enOcean =
            dbEnOcean.selectAllByNidAndMacAddress(
                nid,
                macAddress
            )
        if (enOcean != null) {
            isHasExists(enOcean)
            return true
        }
        return false
    }

    /**
     * A match requires the network nid, the key and the MAC to be equal.
     */
    fun isExistsOceanLux(
        nid: Int,
        privateKey: String,
        macAddress: Long
    ): Boolean {
        if (isSkipCheckHasBind) return false
        val dbEnOcean = MeshNetworkDb.getSigOceanLuxDbTransfer()
        val enOcean = dbEnOcean.selectByNidAndKeyAndMac(
            nid,
            privateKey,
            macAddress
        )
        if (enOcean != null) {
            isHasExists(enOcean)
            return true
        }
        return false
    }

    /**
     * Posted to the UI thread because callers run on the worker thread. Objects of any other type
     * are ignored.
     */
    fun isHasExists(obj: Any) {
        runOnUiThread {
            if (obj is SigOceanLux) {
                hasBindEnOceanLuxDialog(obj)
            } else if (obj is EnOcean) {
                hasBindEnOceanDialog(obj)
            }
        }
    }

    /**
     * byte数组转hex
     */
    fun bytesToHexString(bytes: ByteArray?, len: Int): String? {
        return bytesToHexString(bytes, 0, len)
    }

    /**
     * Returns null for a null or empty array and "" for len ≤ 0. Otherwise it produces two
     * lowercase hex digits per byte from start to start+len-1, e.g. [0x0A, 0xFF] gives "0aff".
     * start+len must not exceed the array size.
     */
    fun bytesToHexString(bytes: ByteArray?, start: Int, len: Int): String? {
        val sb = StringBuilder("")
        if (bytes == null || bytes.isEmpty()) {
            return null
        } else if (len <= 0) {
            return ""
        }
        for (i in start until (len + start)) {
            val b: Byte = bytes[i]
            val hex: String = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length < 2) {
                sb.append(0)
            }
            sb.append(hex)
        }
        return sb.toString()
    }

    /**
     * Copies targetArray in place starting at startIndex, e.g. one byte at size-1 replaces the
     * last byte. Writing past the end throws.
     */
    fun replaceByteArray(objectArray: ByteArray, startIndex: Int, targetArray: ByteArray) {
        val length = targetArray.size
        for (i in 0 until length) {
            objectArray[startIndex + i] = targetArray[i]
        }
    }

    companion object {
        val REQUEST_NFC_CODE = 2031
        /**
         * Extra keys read in initCreate; the action constant turns on isSkipCheckHasBind.
         */
        val INTENT_SENSOR_REPORTING_INTERVAL = "SENSOR_REPORTING_INTERVAL"
        val INTENT_SENSOR_REPORTING_LED_INTERVAL = "SENSOR_REPORTING_LED_INTERVAL"
        val INTENT_ACTION_SAVE_NFC_CONFIGURATION = "INTENT_ACTION_SAVE_NFC_CONFIGURATION"
    }
}

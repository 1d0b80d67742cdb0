// Stand-in for the mesh library's UnprovisionedMeshNode in the fork's form: a scanned device being provisioned.
package no.nordicsemi.android.meshprovisioner.provisionerstates;

import com.lanlelix.sig.MyApplication;
import com.lanlelix.sig.mesh.viewmodels.NrfMeshRepository;
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice;

import no.nordicsemi.android.meshprovisioner.table.SigNode;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * A scanned device being provisioned: its provisioning results, the node record made from them and the step record (step 1
 * provision, 2 app key, 3 init messages, 4 done; state 1 running, 2 success, 3 failed) that the repository's ProvisioningCallBack
 * reports.
 */
public class UnprovisionedMeshNode {

    private final ScannerBluetoothDevice scannerBluetoothDevice;
    private final ProvisionStepRecord provisionStepRecord = new ProvisionStepRecord();
    private String provisionStepStr = "";
    private int unicastAddress;
    private byte[] deviceKey;
    private int numberOfElements;
    private SigNode sigNode;

    public UnprovisionedMeshNode(final ScannerBluetoothDevice scannerBluetoothDevice) {
        this.scannerBluetoothDevice = scannerBluetoothDevice;
    }

    public ScannerBluetoothDevice getScannerBluetoothDevice() {
        return scannerBluetoothDevice;
    }

    public ProvisionStepRecord getProvisionStepRecord() {
        return provisionStepRecord;
    }

    /**
     * Records the step and state and reports the node to the repository's ProvisioningCallBack. In step 3 the tip is the text of
     * the init message being sent.
     */
    public void setProvisionStepRecord(final int provisionStep, final int state) {
        provisionStepRecord.provisionStep = provisionStep;
        provisionStepRecord.state = state;
        provisionStepStr = "";
        if (provisionStep == 3 && sigNode != null && sigNode.getInitSigNodeMessage() != null) {
            for (MeshMessage message : sigNode.getInitSigNodeMessage()) {
                if (message.getSuccessSendNum() == 2) {
                    provisionStepStr = state == 3 ? message.getMessageFailStr() : message.getMessageSuccessStr();
                    break;
                }
            }
        }
        final NrfMeshRepository repository = MyApplication.getInstance().getNrfMeshRepository();
        if (repository != null && repository.getProvisioningCallBack() != null) {
            repository.getProvisioningCallBack().stepRecord(this);
        }
    }

    public String getProvisionStepStr() {
        return provisionStepStr;
    }

    public int getUnicastAddress() {
        return unicastAddress;
    }

    public void setUnicastAddress(final int unicastAddress) {
        this.unicastAddress = unicastAddress;
    }

    public byte[] getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(final byte[] deviceKey) {
        this.deviceKey = deviceKey;
    }

    public int getNumberOfElements() {
        return numberOfElements;
    }

    public void setNumberOfElements(final int numberOfElements) {
        this.numberOfElements = numberOfElements;
    }

    public SigNode getSigNode() {
        return sigNode;
    }

    public void setSigNode(final SigNode sigNode) {
        this.sigNode = sigNode;
    }

    public static class ProvisionStepRecord {
        private int provisionStep;
        private int state;

        public int getProvisionStep() {
            return provisionStep;
        }

        public int getState() {
            return state;
        }
    }
}

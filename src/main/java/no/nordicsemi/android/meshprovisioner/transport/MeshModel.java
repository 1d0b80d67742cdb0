package no.nordicsemi.android.meshprovisioner.transport;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * Internal representation of a mesh model
 */
public class MeshModel implements Parcelable {

    @Expose()
    protected int mModelId;

    /**
     * Construct a MeshModel
     *
     * @param modelId int the model id
     */
    public MeshModel(final int modelId) {
        mModelId = modelId;
    }

    /**
     * Constructs a MeshModel elements from parcel
     *
     * @param in parcel from which mesh model is to be de-parcel
     */
    protected MeshModel(final Parcel in) {
        // A value in short range keeps its value after the cast. For example, -1 stays -1 and
        // 0x1000 stays 4096, so both branches store the int as read.
        int modelId = in.readInt();
        if (modelId >= Short.MIN_VALUE && modelId <= Short.MAX_VALUE) {
            mModelId = (short) modelId;
        } else {
            mModelId = modelId;
        }
    }

    /**
     * Parcel part
     *
     * @param dest  parcel in which the mesh model elements are to be parceled
     * @param flags parcel flags
     */
    protected final void parcelMeshModel(final Parcel dest, final int flags) {
        // Writes only the model id, which matches what the Parcel constructor reads.
        dest.writeInt(mModelId);
    }

    /**
     * Writes the mesh model to the parcel
     * </p>
     * <strong>Please override this method to correctly parcel the model states from the sub classes</strong>
     * </p>
     *
     * @param dest  parcel in which the mesh model need to be parceled
     * @param flags parcel flags
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Subclasses with their own state must write it after the model id, in the order their
        // Parcel constructor reads it.
        dest.writeInt(mModelId);
    }

    /**
     * Simple implementation for matching parcel
     *
     * @return int default 0
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MeshModel> CREATOR = new Creator<MeshModel>() {
        @Override
        public MeshModel createFromParcel(final Parcel in) {
            return new MeshModel(in);
        }

        @Override
        public MeshModel[] newArray(final int size) {
            return new MeshModel[size];
        }
    };

    public int getModelId() {
        return 0;
    }

    public String getModelName() {
        return "";
    }
}

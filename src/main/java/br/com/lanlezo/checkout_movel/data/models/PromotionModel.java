/*
 * Represents a promotion as an expandable group of PromotionItemModel children for the thoughtbot
 * expandable RecyclerView library, with id, description, total, key and gift count filled by Gson
 * from the annotated JSON keys. The superclass owns the group title and child list, so parceling
 * goes through it first. The Parcel constructor calls super(in) before reading its own fields, and
 * writeToParcel calls super before writing them, in the same order.
 */
package br.com.lanlezo.checkout_movel.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PromotionModel extends ExpandableGroup<PromotionItemModel> implements Parcelable {
    /**
     * Stays 0 when the JSON omits the key or the no-arg constructor is used.
     */
    @SerializedName("id")
    private int id = 0;

    @SerializedName("descricao")
    private String description;

    @SerializedName("total")
    private String total;

    @SerializedName("chavePromocao")
    private String promotionKey;

    @SerializedName("qtdBrinde")
    private int qttGift = 0;

    /**
     * Starts with a null group title and an empty child list.
     */
    public PromotionModel() {
        super(null, new ArrayList<>());
    }

    protected PromotionModel(Parcel in) {
        super(in);
        id = in.readInt();
        description = in.readString();
        total = in.readString();
        promotionKey = in.readString();
        qttGift = in.readInt();
    }

    public PromotionModel(
        int id, String description, String total, String promotionKey, int qttGift,
        List<PromotionItemModel> items) {

        // The group title stays null, and items becomes the group's child list.
        super(null, items);
        this.id = id;
        this.description = description;
        this.total = total;
        this.promotionKey = promotionKey;
        this.qttGift = qttGift;
    }

    public static final Creator<PromotionModel> CREATOR = new Creator<PromotionModel>() {
        @Override
        public PromotionModel createFromParcel(Parcel in) {
            return new PromotionModel(in);
        }

        @Override
        public PromotionModel[] newArray(int size) {
            return new PromotionModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(id);
        dest.writeString(description);
        dest.writeString(total);
        dest.writeString(promotionKey);
        dest.writeInt(qttGift);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Parses the stored string on every call. For example, "19.90" yields BigDecimal 19.90, while
     * null throws NullPointerException and non-numeric text throws NumberFormatException.
     */
    public BigDecimal getTotal() {
        return new BigDecimal(total);
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPromotionKey() {
        return promotionKey;
    }

    public void setPromotionKey(String promotionKey) {
        this.promotionKey = promotionKey;
    }

    public int getQttGift() {
        return qttGift;
    }

    public void setQttGift(int qttGift) {
        this.qttGift = qttGift;
    }
}

/*
 * Groups the fields of one pre-sale item in a JSON shape that Gson maps through @SerializedName.
 * The item fields are guid, bar code, sequence numbers, quantity, prices, seller and authorizing
 * user codes. A nested Return holds limits, a message and error and warning codes, and a nested
 * Kit holds its variations. Every level implements Parcelable. The outer writeToParcel writes its
 * own fields, then hands off to Return and Kit, and each Parcel constructor reads back in the same
 * order. Amounts stay as strings and are parsed into BigDecimal on demand. getReqReturn creates an
 * empty Return when none is present.
 */
package br.com.lanlezo.checkout_movel.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class PreSaleItemParams implements Parcelable {

    @SerializedName("guid")
    private String guid;

    @SerializedName("codBarra")
    private String barCode;

    @SerializedName("numSeqPreVendaItem")
    private Integer numSeqItem;

    @SerializedName("codVendedor")
    private Integer sellerCode;

    @SerializedName("qtdiItem")
    private Integer qtt;

    @SerializedName("valDesconto")
    private String disc;

    @SerializedName("valRealizado")
    private String soldPrice;

    @SerializedName("valOriginal")
    private String fullPrice;

    @SerializedName("numSeqPreVenda")
    private Integer numSeqPreSale;

    @SerializedName("codUsuarioAutorizador")
    private Integer authorizingUserCode;

    /**
     * Has no setter. It is filled only by deserialization or the parcel, and read through
     * getReqReturn, which never returns null.
     */
    @SerializedName("retorno")
    private Return reqReturn;

    @SerializedName("kits")
    private Kit kits;

    /**
     * No-argument constructor for building the object field by field through the setters; every
     * field starts null.
     */
    public PreSaleItemParams() {}

    /**
     * Reads in the writeToParcel order, with each Integer preceded by a presence byte (0 means
     * null and no int follows). The two nested objects come last and are loaded with their own
     * class loaders so their CREATOR can be found.
     */
    protected PreSaleItemParams(Parcel in) {
        guid = in.readString();
        barCode = in.readString();
        if (in.readByte() == 0) {
            numSeqItem = null;
        } else {
            numSeqItem = in.readInt();
        }
        if (in.readByte() == 0) {
            sellerCode = null;
        } else {
            sellerCode = in.readInt();
        }
        if (in.readByte() == 0) {
            qtt = null;
        } else {
            qtt = in.readInt();
        }
        disc = in.readString();
        soldPrice = in.readString();
        fullPrice = in.readString();
        if (in.readByte() == 0) {
            numSeqPreSale = null;
        } else {
            numSeqPreSale = in.readInt();
        }
        if (in.readByte() == 0) {
            authorizingUserCode = null;
        } else {
            authorizingUserCode = in.readInt();
        }
        // readParcelable gives null when writeParcelable was given null, so reqReturn and kits may
        // come back null.
        reqReturn = in.readParcelable(Return.class.getClassLoader());
        kits = in.readParcelable(Kit.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(guid);
        dest.writeString(barCode);
        if (numSeqItem == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(numSeqItem);
        }
        if (sellerCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sellerCode);
        }
        if (qtt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(qtt);
        }
        dest.writeString(disc);
        dest.writeString(soldPrice);
        dest.writeString(fullPrice);
        if (numSeqPreSale == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(numSeqPreSale);
        }
        if (authorizingUserCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(authorizingUserCode);
        }
        // writeParcelable records the class name ahead of the object's own data, which lets
        // readParcelable choose Return.CREATOR or Kit.CREATOR. A null is written as a marker and
        // read back as null.
        dest.writeParcelable(reqReturn, flags);
        dest.writeParcelable(kits, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PreSaleItemParams> CREATOR = new Creator<PreSaleItemParams>() {
        @Override
        public PreSaleItemParams createFromParcel(Parcel in) {
            return new PreSaleItemParams(in);
        }

        @Override
        public PreSaleItemParams[] newArray(int size) {
            return new PreSaleItemParams[size];
        }
    };

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public Integer getNumSeqItem() {
        return numSeqItem;
    }

    public void setNumSeqItem(Integer numSeqItem) {
        this.numSeqItem = numSeqItem;
    }

    public Integer getSellerCode() {
        return sellerCode;
    }

    public void setSellerCode(Integer sellerCode) {
        this.sellerCode = sellerCode;
    }

    public Integer getQtt() {
        return qtt;
    }

    public void setQtt(Integer qtt) {
        this.qtt = qtt;
    }

    /**
     * Parses the stored discount on each call with no default, so disc must hold decimal text; for
     * example "5.00" gives 5.00.
     */
    public BigDecimal getDisc() {
        return new BigDecimal(this.disc);
    }

    public void setDisc(String disc) {
        this.disc = disc;
    }

    /**
     * Like getDisc, this puts no default in place of null; the same holds for getFullPrice.
     */
    public BigDecimal getSoldPrice() {
        return new BigDecimal(soldPrice);
    }

    public void setSoldPrice(String soldPrice) {
        this.soldPrice = soldPrice;
    }

    public BigDecimal getFullPrice() {
        return new BigDecimal(fullPrice);
    }

    public void setFullPrice(String fullPrice) {
        this.fullPrice = fullPrice;
    }

    public Integer getNumSeqPreSale() {
        return numSeqPreSale;
    }

    public void setNumSeqPreSale(Integer numSeqPreSale) {
        this.numSeqPreSale = numSeqPreSale;
    }

    public Integer getAuthorizingUserCode() {
        return authorizingUserCode;
    }

    public void setAuthorizingUserCode(Integer authorizingUserCode) {
        this.authorizingUserCode = authorizingUserCode;
    }

    public Return getReqReturn() {
        // Creates an empty Return on first need, so callers can read codes and the message without
        // a null check. On that empty Return, getErrorType and getWarningType yield 0 and the
        // other getters yield null. The new instance is stored, so later calls get the same
        // object.
        if (this.reqReturn == null) {
            this.reqReturn = new Return();
        }
        return this.reqReturn;
    }

    public Kit getKits() {
        return kits;
    }

    public void setKits(Kit kits) {
        this.kits = kits;
    }

    /**
     * One entry with reference, bar code, description, value, size and stock quantity, plus a list
     * of Variation entries that carry the same fields.
     */
    public static class Kit implements Parcelable {

        @SerializedName("referencia")
        private String reference;

        @SerializedName("codBarra")
        private String barCode;

        @SerializedName("descricao")
        private String description;

        /**
         * Stays as text; unlike Variation, Kit offers no BigDecimal getter for it.
         */
        @SerializedName("valor")
        private String value;

        @SerializedName("tamanho")
        private String size;

        @SerializedName("qtdEstoque")
        private Integer stockQtt;

        @SerializedName("variacoes")
        private List<Variation> variations;

        /**
         * Reads five strings, then a presence byte and the stock int, then the variation list;
         * must stay in step with writeToParcel.
         */
        protected Kit(Parcel in) {
            reference = in.readString();
            barCode = in.readString();
            description = in.readString();
            value = in.readString();
            size = in.readString();
            if (in.readByte() == 0) {
                stockQtt = null;
            } else {
                stockQtt = in.readInt();
            }
            // createTypedArrayList returns null when writeTypedList wrote a null list, so a
            // missing variation list stays null instead of becoming empty.
            variations = in.createTypedArrayList(Variation.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(reference);
            dest.writeString(barCode);
            dest.writeString(description);
            dest.writeString(value);
            dest.writeString(size);
            if (stockQtt == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(stockQtt);
            }
            // Writes the list size, or -1 for a null list, then each Variation through its own
            // writeToParcel.
            dest.writeTypedList(variations);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Kit> CREATOR = new Creator<Kit>() {
            @Override
            public Kit createFromParcel(Parcel in) {
                return new Kit(in);
            }

            @Override
            public Kit[] newArray(int size) {
                return new Kit[size];
            }
        };

        public String getReference() {
            return reference;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public Integer getStockQtt() {
            return stockQtt;
        }

        public void setStockQtt(Integer stockQtt) {
            this.stockQtt = stockQtt;
        }

        /**
         * Returns the stored list reference, which may be null.
         */
        public List<Variation> getVariations() {
            return variations;
        }

        public void setVariations(List<Variation> variations) {
            this.variations = variations;
        }

        /**
         * Has the same fields as Kit but no nested list, so its parcel layout is Kit's layout
         * without the final list.
         */
        public static class Variation implements Parcelable {

            @SerializedName("referencia")
            private String reference;

            @SerializedName("codBarra")
            private String barCode;

            @SerializedName("descricao")
            private String description;

            @SerializedName("valor")
            private String value;

            @SerializedName("tamanho")
            private String size;

            @SerializedName("qtdEstoque")
            private Integer stockQtt;

            /**
             * Same order as writeToParcel: five strings, then the presence byte and the stock
             * value.
             */
            protected Variation(Parcel in) {
                reference = in.readString();
                barCode = in.readString();
                description = in.readString();
                value = in.readString();
                size = in.readString();
                if (in.readByte() == 0) {
                    stockQtt = null;
                } else {
                    stockQtt = in.readInt();
                }
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(reference);
                dest.writeString(barCode);
                dest.writeString(description);
                dest.writeString(value);
                dest.writeString(size);
                if (stockQtt == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(stockQtt);
                }
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<Variation> CREATOR = new Creator<Variation>() {
                @Override
                public Variation createFromParcel(Parcel in) {
                    return new Variation(in);
                }

                @Override
                public Variation[] newArray(int size) {
                    return new Variation[size];
                }
            };

            public String getReference() {
                return reference;
            }

            public void setReference(String reference) {
                this.reference = reference;
            }

            public String getBarCode() {
                return barCode;
            }

            public void setBarCode(String barCode) {
                this.barCode = barCode;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getValue() {
                return value;
            }

            /**
             * Parses value on each call with nothing put in place of null, so value must hold
             * decimal text such as "79.90".
             */
            public BigDecimal getValueAsBigDecimal() {
                return new BigDecimal(value);
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public Integer getStockQtt() {
                return stockQtt;
            }

            public void setStockQtt(Integer stockQtt) {
                this.stockQtt = stockQtt;
            }
        }

    }

    /**
     * Result part of the payload: two maximum-discount values kept as text, a message, error and
     * warning codes, and a nullable flag.
     */
    public static class Return implements Parcelable {
        @SerializedName("maxDescontoUsuario")
        private String maxDiscUser;

        @SerializedName("maxDescontoProduto")
        private String maxDiscProduct;

        @SerializedName("mensagemRetorno")
        private String message;

        @SerializedName("tipoErro")
        private Integer errorType;

        @SerializedName("tipoAviso")
        private Integer warningType;

        @SerializedName("flgVendeEstoqueNegativo")
        private Boolean sellsWithoutStock;

        /**
         * Used by getReqReturn to supply an empty Return in which every field starts null.
         */
        public Return() {}

        /**
         * Strings come first, then two Integers with presence bytes, then the three-state Boolean
         * byte, matching writeToParcel.
         */
        protected Return(Parcel in) {
            maxDiscUser = in.readString();
            maxDiscProduct = in.readString();
            message = in.readString();
            if (in.readByte() == 0) {
                errorType = null;
            } else {
                errorType = in.readInt();
            }
            if (in.readByte() == 0) {
                warningType = null;
            } else {
                warningType = in.readInt();
            }
            byte tmpSellsWithoutStock = in.readByte();
            // 0 gives null, 1 gives true, and 2 (written for false) gives false.
            sellsWithoutStock = tmpSellsWithoutStock == 0 ? null : tmpSellsWithoutStock == 1;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(maxDiscUser);
            dest.writeString(maxDiscProduct);
            dest.writeString(message);
            if (errorType == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(errorType);
            }
            if (warningType == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(warningType);
            }
            // null is written as 0, true as 1 and false as 2, so an absent flag stays distinct
            // from false.
            dest.writeByte((byte) (sellsWithoutStock == null ? 0 : sellsWithoutStock ? 1 : 2));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Return> CREATOR = new Creator<Return>() {
            @Override
            public Return createFromParcel(Parcel in) {
                return new Return(in);
            }

            @Override
            public Return[] newArray(int size) {
                return new Return[size];
            }
        };

        /**
         * Both maximums have getters only: deserialization or the parcel sets them, and they are
         * returned as raw text without parsing.
         */
        public String getMaxDiscUser() {
            return maxDiscUser;
        }

        public String getMaxDiscProduct() {
            return maxDiscProduct;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Integer getErrorType() {
            // An absent code reads as 0, so a fresh Return from getReqReturn reports errorType 0.
            return errorType != null ? errorType : 0;
        }

        public Integer getWarningType() {
            // Same default as getErrorType: null becomes 0.
            return warningType != null ? warningType : 0;
        }

        public void setWarningType(Integer warningType) {
            this.warningType = warningType;
        }

        public Boolean getSellsWithoutStock() {
            // Unlike the codes, this returns null when the flag was absent.
            return sellsWithoutStock;
        }

        public void setSellsWithoutStock(Boolean sellsWithoutStock) {
            this.sellsWithoutStock = sellsWithoutStock;
        }
    }
}

/*
 * Models a client record from JSON with Portuguese keys: a code, a name, a new-client flag and a
 * nested Data block with contact, document, birthday and address fields. Gson fills the fields by
 * their serialized names. Both Client and Data are Parcelable, and each writes its values through
 * its getters, so nulls become defaults on the way out. The result is that a round trip through a
 * Parcel turns null codes into 0, most null strings into "", and a null flag into false.
 */
package br.com.lanlezo.checkout_movel.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Client implements Parcelable {

    @SerializedName("codigo")
    private final Integer code;
    @SerializedName("nome")
    private String name;
    /**
     * This field has no serialized name, so its JSON key is flgNew.
     */
    private final Boolean flgNew;

    @SerializedName("dadosCliente")
    private Data data = new Data();

    protected Client(Parcel in) {
        // Reads back the int written from getCode, so a code that was null before parceling comes
        // back as 0.
        this.code = in.readInt();
        this.name = in.readString();
        // The flag was written as 1 or 0, so 1 becomes true and any other value becomes false.
        this.flgNew = in.readInt() == 1;
        // Data's class loader is passed so that readParcelable can find Data.CREATOR.
        this.data = in.readParcelable(Data.class.getClassLoader());
    }

    public static final Creator<Client> CREATOR = new Creator<Client>() {
        @Override
        public Client createFromParcel(Parcel in) {
            return new Client(in);
        }

        @Override
        public Client[] newArray(int size) {
            return new Client[size];
        }
    };

    public Integer getCode() {
        return ((code == null) ? 0 : code);
    }

    public String getName() {
        return (name == null ? "" : name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getFlgNew() {
        // Null counts as false, so this never returns null.
        return ((flgNew != null) && flgNew);
    }

    /**
     * Replaces a missing block with an empty Data and keeps it, so callers and writeToParcel never
     * get null and later changes go into the stored object.
     */
    public Data getData() {
        if (data == null) {
            data = new Data();
        }

        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written through the getters, in the same order as the Parcel constructor reads, so a
        // null code becomes 0 and a null flag becomes 0.
        dest.writeInt(this.getCode());
        dest.writeString(this.getName());
        dest.writeInt(this.getFlgNew() ? 1 : 0);
        dest.writeParcelable(this.getData(), flags);
    }

    /**
     * Holds the client's contact, document, birthday and address details under the dadosCliente
     * key. The getters return "" or 0 in place of null, except for the three birthday fields. It
     * is parceled on its own through its own CREATOR.
     */
    public static class Data implements Parcelable {
        @SerializedName("codigo")
        private Integer code;
        @SerializedName("celular")
        private String phone;
        private String email;
        private String cpf;
        @SerializedName("aniver_dia")
        private String birthdayDay;
        @SerializedName("aniver_mes")
        private String birthdayMonth;
        @SerializedName("aniver_ano")
        private String birthdayYear;
        @SerializedName("dddCelular")
        private String phoneArea;
        private String cep;
        @SerializedName("endereco")
        private String address;
        @SerializedName("numero")
        private String number;
        @SerializedName("bairro")
        private String neighborhood;
        @SerializedName("complemento")
        private String complement;
        @SerializedName("cidade")
        private String city;
        @SerializedName("codCidade")
        private Integer codCity;
        @SerializedName("siglaUf")
        private String stateInitials;
        @SerializedName("pais")
        private String country;
        @SerializedName("flgEstrangeiro")
        private String flgForeign;
        @SerializedName("dscDocEstrangeiro")
        private String dscDocForeign;


        /**
         * The order must match writeToParcel exactly: two ints, at the first and the fifteenth
         * positions, with strings everywhere else.
         */
        protected Data(Parcel in) {
            this.code = in.readInt();
            this.phone = in.readString();
            this.email = in.readString();
            this.cpf = in.readString();
            this.birthdayDay = in.readString();
            this.birthdayMonth = in.readString();
            this.birthdayYear = in.readString();
            this.phoneArea = in.readString();
            this.cep = in.readString();
            this.address = in.readString();
            this.number = in.readString();
            this.neighborhood = in.readString();
            this.complement = in.readString();
            this.city = in.readString();
            this.codCity = in.readInt();
            this.stateInitials = in.readString();
            this.country = in.readString();
            this.flgForeign = in.readString();
            this.dscDocForeign = in.readString();
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        /**
         * Used for the default value of Client.data and by getData when no block is present.
         */
        public Data() {

        }

        public Integer getCode() {
            return ((code == null) ? 0 : code);
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public String getPhone() {
            return ((phone == null) ? "" : phone);
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return ((email == null) ? "" : email);
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getCpf() {
            return ((cpf == null) ? "" : cpf);
        }

        public void setCpf(String cpf) {
            this.cpf = cpf;
        }

        /**
         * The birthday getters return the raw value, so unlike the other fields they can return
         * null.
         */
        public String getBirthdayDay() {
            return birthdayDay;
        }

        public void setBirthdayDay(String birthdayDay) {
            this.birthdayDay = birthdayDay;
        }

        public String getBirthdayMonth() {
            return birthdayMonth;
        }

        public void setBirthdayMonth(String birthdayMonth) {
            this.birthdayMonth = birthdayMonth;
        }

        public String getBirthdayYear() {
            return birthdayYear;
        }

        public void setBirthdayYear(String birthdayYear) {
            this.birthdayYear = birthdayYear;
        }

        public String getPhoneArea() {
            return ((phoneArea == null) ? "" : phoneArea);
        }

        public void setPhoneArea(String phoneArea) {
            this.phoneArea = phoneArea;
        }

        public String getCep() {
            return ((cep == null) ? "" : cep);
        }

        public void setCep(String cep) {
            this.cep = cep;
        }

        public String getAddress() {
            return ((address == null) ? "" : address);
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getNumber() {
            return ((number == null) ? "" : number);
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getNeighborhood() {
            return ((neighborhood == null) ? "" : neighborhood);
        }

        public void setNeighborhood(String neighborhood) {
            this.neighborhood = neighborhood;
        }

        public String getComplement() {
            return ((complement == null) ? "" : complement);
        }

        public void setComplement(String complement) {
            this.complement = complement;
        }

        public String getCity() {
            return ((city == null) ? "" : city);
        }

        public void setCity(String city) {
            this.city = city;
        }

        public Integer getCodCity() {
            return ((codCity == null) ? 0 : codCity);
        }

        public void setCodCity(Integer codCity) {
            this.codCity = codCity;
        }

        public String getStateInitials() {
            return ((stateInitials == null) ? "" : stateInitials);
        }

        public void setStateInitials(String stateInitials) {
            this.stateInitials = stateInitials;
        }

        public String getCountry() {
            return ((country == null) ? "" : country);
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getFlgForeign() {
            return ((flgForeign == null) ? "" : flgForeign);
        }

        public void setFlgForeign(String flgForeign) {
            this.flgForeign = flgForeign;
        }

        public String getDscDocForeign() {
            return ((dscDocForeign == null) ? "" : dscDocForeign);
        }

        public void setDscDocForeign(String dscDocForeign) {
            this.dscDocForeign = dscDocForeign;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writing through the getters turns null values into defaults. For example, a Data
            // with codCity null and city null comes back with codCity 0 and city "", while a null
            // birthdayDay stays null because writeString keeps null.
            dest.writeInt(this.getCode());
            dest.writeString(this.getPhone());
            dest.writeString(this.getEmail());
            dest.writeString(this.getCpf());
            dest.writeString(this.getBirthdayDay());
            dest.writeString(this.getBirthdayMonth());
            dest.writeString(this.getBirthdayYear());
            dest.writeString(this.getPhoneArea());
            dest.writeString(this.getCep());
            dest.writeString(this.getAddress());
            dest.writeString(this.getNumber());
            dest.writeString(this.getNeighborhood());
            dest.writeString(this.getComplement());
            dest.writeString(this.getCity());
            dest.writeInt(this.getCodCity());
            dest.writeString(this.getStateInitials());
            dest.writeString(this.getCountry());
            dest.writeString(this.getFlgForeign());
            dest.writeString(this.getDscDocForeign());
        }
    }
}

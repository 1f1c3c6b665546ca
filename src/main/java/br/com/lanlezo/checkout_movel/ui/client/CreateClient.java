/*
 * An Android screen for creating or editing a client. It loads the client either from a CPF lookup
 * on an authenticated Retrofit service or from a "key_client" extra, lets the user edit it, fills
 * address fields from a CEP lookup, and sends the record as a new or edited client. Every step
 * reads and writes the shared client field: the lookup or the extra supplies it, the CEP lookup
 * stores its city code, and confirm copies the form into it before sending. Confirm does nothing
 * until a client has been loaded and enableFields(true) has set fieldsEnable. After a successful
 * save the client goes back to the caller with RESULT_OK.
 */
package br.com.lanlezo.checkout_movel.ui.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.core.requests.AddressRequest;
import br.com.lanlezo.checkout_movel.core.requests.ClientRequests;
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient;
import br.com.lanlezo.checkout_movel.data.models.Address;
import br.com.lanlezo.checkout_movel.data.models.Client;
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity;
import br.com.lanlezo.checkout_movel.utils.LogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateClient extends BaseActivity implements View.OnClickListener {

  /**
   * Values written to the foreign flag on save. fillData checks the flag only against
   * FLG_IS_FOREIGN, so any other stored value leaves the switch off.
   */
  private static final String FLG_IS_NOT_FOREIGN = "N";
  private static final String FLG_IS_FOREIGN = "S";
  private EditText edtCpf;
  private TextView txtForeign;
  private SwitchCompat swtForeign;
  private TextView txtDocument;
  private EditText edtDocument;
  private TextView txtName;
  private EditText edtName;
  private TextView txtBirthday;
  private EditText edtBirthdayDay;
  private EditText edtBirthdayMonth;
  private EditText edtBirthdayYear;
  private TextView txtPhone;
  private EditText edtPhoneArea;
  private EditText edtPhone;
  private TextView txtEmail;
  private EditText edtEmail;
  private TextView txtCep;
  private EditText edtCep;
  private TextView txtAddress;
  private EditText edtAddress;
  private TextView txtNumber;
  private EditText edtNumber;
  private TextView txtNeighborhood;
  private EditText edtNeighborhood;
  private TextView txtComplement;
  private EditText edtComplement;
  private TextView txtCountry;
  private EditText edtCountry;
  private TextView txtState;
  private EditText edtState;
  private TextView txtCity;
  private EditText edtCity;
  /**
   * Built once in onCreate with the authenticated client and used for the CPF lookup, the save and
   * the edit.
   */
  private ClientRequests requests;
  /**
   * The record being edited, which stays null until a lookup or the caller's extra supplies it.
   * Its data object receives the form values on confirm and is returned to the caller after a
   * save.
   */
  private Client client;
  /**
   * Mirrors the last enableFields call, and createAndSendClient returns early while it is false.
   */
  private boolean fieldsEnable;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_create_client);

    requests = RetrofitClient.getInstanceWithAuth().create(ClientRequests.class);
    setSupportActionBar((Toolbar) findViewById(R.id.act_create_client_tlb));
    setTitle(null);

    edtCpf = findViewById(R.id.act_create_client_edt_cpf);
    txtForeign = findViewById(R.id.act_create_client_txt_foreign);
    swtForeign = findViewById(R.id.act_create_client_swt_foreign);
    txtDocument = findViewById(R.id.act_create_client_txt_document);
    edtDocument = findViewById(R.id.act_create_client_edt_document);
    txtName = findViewById(R.id.act_create_client_txt_name);
    edtName = findViewById(R.id.act_create_client_edt_name);
    txtBirthday = findViewById(R.id.act_create_client_txt_birthday);
    edtBirthdayDay = findViewById(R.id.act_create_client_edt_birthday_day);
    edtBirthdayMonth = findViewById(R.id.act_create_client_edt_birthday_month);
    edtBirthdayYear = findViewById(R.id.act_create_client_edt_birthday_year);
    txtPhone = findViewById(R.id.act_create_client_txt_phone);
    edtPhoneArea = findViewById(R.id.act_create_client_edt_phone_area);
    edtPhone = findViewById(R.id.act_create_client_edt_phone);
    txtEmail = findViewById(R.id.act_create_client_txt_email);
    edtEmail = findViewById(R.id.act_create_client_edt_email);

    txtCep = findViewById(R.id.act_create_client_txt_cep);
    edtCep = findViewById(R.id.act_create_client_edt_cep);
    txtAddress = findViewById(R.id.act_create_client_txt_address);
    edtAddress = findViewById(R.id.act_create_client_edt_address);
    txtNumber = findViewById(R.id.act_create_client_txt_number);
    edtNumber = findViewById(R.id.act_create_client_edt_number);
    txtNeighborhood = findViewById(R.id.act_create_client_txt_neighborhood);
    edtNeighborhood = findViewById(R.id.act_create_client_edt_neighborhood);
    txtComplement = findViewById(R.id.act_create_client_txt_complement);
    edtComplement = findViewById(R.id.act_create_client_edt_complement);
    txtCountry = findViewById(R.id.act_create_client_txt_country);
    edtCountry = findViewById(R.id.act_create_client_edt_country);
    txtState = findViewById(R.id.act_create_client_txt_state);
    edtState = findViewById(R.id.act_create_client_edt_state);
    txtCity = findViewById(R.id.act_create_client_txt_city);
    edtCity = findViewById(R.id.act_create_client_edt_city);

    // The document field is usable only while the client is marked foreign. Unchecking the switch
    // empties the field, so a non-foreign client is sent with an empty document description.
    swtForeign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        txtDocument.setEnabled(isChecked);
        edtDocument.setEnabled(isChecked);
        if (!isChecked) {
          edtDocument.setText("");
        }
      }
    });

    findViewById(R.id.act_create_client_btn_back).setOnClickListener(this);
    findViewById(R.id.act_create_client_btn_search).setOnClickListener(this);
    findViewById(R.id.act_create_client_btn_consult).setOnClickListener(this);
    findViewById(R.id.act_create_client_btn_confirm).setOnClickListener(this);
    findViewById(R.id.act_create_client_btn_cancel).setOnClickListener(this);

    // A caller can pass a client under "key_client" to open the screen in edit mode. The form is
    // then filled and unlocked without a CPF lookup.
    Bundle extras = getIntent().getExtras();
    if (extras != null && extras.containsKey("key_client")) {
      client = extras.getParcelable("key_client");
      fillData();
      enableFields(true);
    }
  }

  /**
   * The back and cancel buttons also come here, so every exit other than a successful save reports
   * RESULT_CANCELED.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    setResult(Activity.RESULT_CANCELED);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.act_create_client_btn_back:
      case R.id.act_create_client_btn_cancel:
        onBackPressed();
        break;

      case R.id.act_create_client_btn_search:
        callGetClientByCpf(edtCpf.getText().toString());
        break;

      case R.id.act_create_client_btn_consult:
        callConsultCep(edtCep.getText().toString());
        break;

      case R.id.act_create_client_btn_confirm:
        createAndSendClient();
        break;

      default:
        break;
    }
  }

  /**
   * An empty CPF is ignored. The form is cleared and locked before the request, so a previous
   * client's values cannot be seen or confirmed while this lookup runs. A failed request leaves
   * the form locked.
   */
  private void callGetClientByCpf(String cpf) {
    if (cpf.isEmpty()) {
      return;
    }
    showLoadingDialog();
    clearFields();
    enableFields(false);
    requests.getClientByCpf(cpf).enqueue(new Callback<Client>() {
      @Override
      public void onResponse(@NonNull Call<Client> call, @NonNull Response<Client> response) {
        dismissLoadingDialog();
        if (response.isSuccessful()) {
          client = response.body();
          // A successful response with no body leaves the form cleared and locked.
          if (client == null) {
            return;
          }
          // A known client fills the form. A new client gets the searched CPF in its data, because
          // nothing else is shown for it. The form is unlocked in both cases.
          if (!client.getFlgNew()) {
            fillData();
          } else {
            client.getData().setCpf(cpf);
          }
          enableFields(true);
        } else {
          // Non-2xx responses go to the shared BaseActivity handler. Network failures are shown
          // and logged instead.
          handleRequestFailure(response);
        }
      }

      @Override
      public void onFailure(@NonNull Call<Client> call, @NonNull Throwable t) {
        dismissLoadingDialog();
        onError(t.getMessage());
        LogHelper.logEvent(t.getMessage());
      }
    });
  }

  /**
   * Looks up an address by CEP with its own AddressRequest service, created on each call. An empty
   * CEP is ignored.
   */
  private void callConsultCep(String cep) {
    if (cep.isEmpty()) {
      return;
    }
    showLoadingDialog();
    RetrofitClient.getInstanceWithAuth().create(AddressRequest.class).getAddressByCep(cep)
        .enqueue(new Callback<Address>() {
          @Override
          public void onResponse(@NonNull Call<Address> call,
              @NonNull Response<Address> response) {
            dismissLoadingDialog();
            if (response.isSuccessful()) {
              Address address = response.body();
              if (address == null) {
                return;
              }
              // Fields the lookup supplies are overwritten. Number and complement are emptied
              // because they belonged to the previous address.
              edtAddress.setText(address.getStreet());
              edtNumber.setText("");
              edtNeighborhood.setText(address.getNeighborhood());
              edtComplement.setText("");
              edtCountry.setText(address.getCountry());
              edtState.setText(address.getState());
              edtCity.setText(address.getCity());
              // The city code has no field on screen, so it is stored on the client's data and
              // sent with the next save.
              client.getData().setCodCity(address.getCodCity());
            } else {
              handleRequestFailure(response);
            }
          }

          @Override
          public void onFailure(@NonNull Call<Address> call, @NonNull Throwable t) {
            dismissLoadingDialog();
            onError(t.getMessage());
            LogHelper.logEvent(t.getMessage());
          }
        });
  }

  /**
   * Runs only after a client is loaded. CPF and name are the only required fields, and both are
   * checked so each can show its error together.
   */
  private void createAndSendClient() {
    if (!fieldsEnable) {
      return;
    }

    EditText errField = null;
    boolean isError = false;

    // Errors from an earlier attempt are cleared before the check, so a corrected field does not
    // keep its old message.
    edtCpf.setError(null);
    edtName.setError(null);

    String cpf = edtCpf.getText().toString();
    String name = edtName.getText().toString();

    if (cpf.isEmpty()) {
      errField = edtCpf;
      errField.setError(getString(R.string.error_field_cpf));
      isError = true;
    }
    if (name.isEmpty()) {
      errField = edtName;
      errField.setError(getString(R.string.error_field_name));
      isError = true;
    }

    // Focus goes to the last field that failed. For example, with both CPF and name empty, both
    // show errors and errField ends as edtName, so the name field takes focus.
    if (isError) {
      errField.requestFocus();
      return;
    }
    // Copies every form value into the client. The client's code is also copied into its data
    // object.
    client.setName(name);
    client.getData().setCode(client.getCode());
    client.getData().setBirthdayDay(edtBirthdayDay.getText().toString());
    client.getData().setBirthdayMonth(edtBirthdayMonth.getText().toString());
    client.getData().setBirthdayYear(edtBirthdayYear.getText().toString());
    client.getData().setPhoneArea(edtPhoneArea.getText().toString());
    client.getData().setPhone(edtPhone.getText().toString());
    client.getData().setEmail(edtEmail.getText().toString());
    client.getData().setCep(edtCep.getText().toString());
    client.getData().setAddress(edtAddress.getText().toString());
    client.getData().setNumber(edtNumber.getText().toString());
    client.getData().setNeighborhood(edtNeighborhood.getText().toString());
    client.getData().setComplement(edtComplement.getText().toString());
    client.getData().setCountry(edtCountry.getText().toString());
    client.getData().setStateInitials(edtState.getText().toString());
    client.getData().setCity(edtCity.getText().toString());
    client.getData().setFlgForeign(swtForeign.isChecked() ? FLG_IS_FOREIGN : FLG_IS_NOT_FOREIGN);
    client.getData().setDscDocForeign(edtDocument.getText().toString());

    showLoadingDialog();
    Call<Void> call;
    // flgNew, set by the server on lookup, picks create or update. Both requests share one
    // callback.
    if (client.getFlgNew()) {
      call = requests.saveNewClient(client);
    } else {
      call = requests.editClient(client);
    }
    call.enqueue(saveOrEditCallback);
  }

  /**
   * On success it shows a toast and returns the updated client under the same "key_client" extra,
   * then finishes. A 401 shows the not-authorized message and any other status shows the generic
   * error, so this path does not use handleRequestFailure.
   */
  private final Callback<Void> saveOrEditCallback =new Callback<Void>() {
    @Override
    public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
      dismissLoadingDialog();
      if (response.isSuccessful()) {
        Toast.makeText(CreateClient.this, "Cliente salvo com sucesso", Toast.LENGTH_LONG).show();
        Intent intent = new Intent();
        intent.putExtra("key_client", client);
        setResult(Activity.RESULT_OK, intent);
        finish();
      } else if (response.code() == 401) {
        onError(getString(R.string.error_not_authorized));
      } else {
        onError(null);
      }
    }

    @Override
    public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
      dismissLoadingDialog();
      onError(t.getMessage());
      LogHelper.logEvent(t.getMessage());
    }
  };

  /**
   * Locks or unlocks the editable form and records the state in fieldsEnable. The CPF field and
   * the document field are not touched here, since the switch listener controls the document
   * field. For country, state and city only the labels are toggled.
   */
  private void enableFields(boolean enable) {
    fieldsEnable = enable;
    txtForeign.setEnabled(enable);
    swtForeign.setEnabled(enable);
    txtName.setEnabled(enable);
    edtName.setEnabled(enable);
    txtBirthday.setEnabled(enable);
    edtBirthdayDay.setEnabled(enable);
    edtBirthdayMonth.setEnabled(enable);
    edtBirthdayYear.setEnabled(enable);
    txtPhone.setEnabled(enable);
    edtPhoneArea.setEnabled(enable);
    edtPhone.setEnabled(enable);
    txtEmail.setEnabled(enable);
    edtEmail.setEnabled(enable);
    txtCep.setEnabled(enable);
    edtCep.setEnabled(enable);
    txtAddress.setEnabled(enable);
    edtAddress.setEnabled(enable);
    txtNumber.setEnabled(enable);
    edtNumber.setEnabled(enable);
    txtNeighborhood.setEnabled(enable);
    edtNeighborhood.setEnabled(enable);
    txtComplement.setEnabled(enable);
    edtComplement.setEnabled(enable);
    txtCountry.setEnabled(enable);
    txtState.setEnabled(enable);
    txtCity.setEnabled(enable);
  }

  /**
   * The CPF is kept because it is the search key. Unchecking the switch fires the listener only if
   * it was checked, and the listener then empties the document field.
   */
  private void clearFields() {
    swtForeign.setChecked(false);
    edtName.setText("");
    edtBirthdayDay.setText("");
    edtBirthdayMonth.setText("");
    edtBirthdayYear.setText("");
    edtPhoneArea.setText("");
    edtPhone.setText("");
    edtEmail.setText("");
    edtCep.setText("");
    edtAddress.setText("");
    edtNumber.setText("");
    edtNeighborhood.setText("");
    edtComplement.setText("");
    edtCountry.setText("");
    edtState.setText("");
    edtCity.setText("");
  }

  /**
   * The CPF field is overwritten only when the client has a CPF, so a CPF the user typed survives
   * a record without one. The switch is set before the document text, so the listener's clearing
   * cannot erase the loaded document.
   */
  private void fillData() {
    if (!client.getData().getCpf().isEmpty()) {
      edtCpf.setText(client.getData().getCpf());
    }
    swtForeign.setChecked(FLG_IS_FOREIGN.equals(client.getData().getFlgForeign()));
    edtDocument.setText(client.getData().getDscDocForeign());
    edtName.setText(client.getName());
    edtBirthdayDay.setText(client.getData().getBirthdayDay());
    edtBirthdayMonth.setText(client.getData().getBirthdayMonth());
    edtBirthdayYear.setText(client.getData().getBirthdayYear());
    edtPhoneArea.setText(client.getData().getPhoneArea());
    edtPhone.setText(client.getData().getPhone());
    edtEmail.setText(client.getData().getEmail());
    edtCep.setText(client.getData().getCep());
    edtAddress.setText(client.getData().getAddress());
    edtNumber.setText(client.getData().getNumber());
    edtNeighborhood.setText(client.getData().getNeighborhood());
    edtComplement.setText(client.getData().getComplement());
    edtCountry.setText(client.getData().getCountry());
    edtState.setText(client.getData().getStateInitials());
    edtCity.setText(client.getData().getCity());
  }
}

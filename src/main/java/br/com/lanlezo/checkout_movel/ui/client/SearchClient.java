/*
 * Lets the user search clients by name and start a pre-sale for the chosen one. The first load,
 * text edits, pull-to-refresh and returning to the screen all go through handleClientName. It
 * cancels any pending search and posts a GetClientsByName runnable on a Handler, which sends the
 * filter request and feeds the result into the adapter. Choosing a client, either from the list or
 * one just returned by the create screen, stores it in the client field. The app then either asks
 * for a sale modality or creates the pre-sale directly, opens the pre-sale items screen and
 * finishes.
 */
package br.com.lanlezo.checkout_movel.ui.client;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.core.requests.ClientRequests;
import br.com.lanlezo.checkout_movel.core.requests.ModalityRequests;
import br.com.lanlezo.checkout_movel.core.requests.PreSaleRequests;
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient;
import br.com.lanlezo.checkout_movel.core.singletons.UserSession;
import br.com.lanlezo.checkout_movel.data.models.Client;
import br.com.lanlezo.checkout_movel.data.models.PreSale;
import br.com.lanlezo.checkout_movel.data.models.SaleModality;
import br.com.lanlezo.checkout_movel.data.models.Seller;
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity;
import br.com.lanlezo.checkout_movel.ui.client.adapters.ClientsAdapter;
import br.com.lanlezo.checkout_movel.ui.preSale.PreSaleItems;
import br.com.lanlezo.checkout_movel.ui.stock.StockQueryActivity;
import br.com.lanlezo.checkout_movel.utils.ListUtils;
import br.com.lanlezo.checkout_movel.utils.LogHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchClient extends BaseActivity implements View.OnClickListener
{
	/**
	 * Extra key used both to pass a client into the create screen for editing and to read a newly
	 * created client back in onActivityResult.
	 */
	public static final String KEY_CLIENT = "key_client";

	/**
	 * Request codes separate creation from editing; onActivityResult acts only on creation
	 * results.
	 */
	private static final int REQUEST_CODE_CREATE = 1;
	private static final int REQUEST_CODE_EDIT = 2;

	/**
	 * Lets onPostResume skip its reload on the first resume, because onCreate already starts a
	 * search.
	 */
	private boolean isFirstRun = true;
	/**
	 * Created on the main thread in onCreate, so delayed searches run on the UI thread; restart
	 * removes every runnable queued on it.
	 */
	private Handler requestHandler;
	private Seller seller;
	/**
	 * Client chosen for the pre-sale, read by the asynchronous pre-sale callback; it is set to
	 * null when the modality dialog is cancelled or the modality request fails.
	 */
	private Client client;

	private ClientsAdapter adapter;
	private EditText edtClient;
	private RecyclerView rcvClients;
	/**
	 * Search call in flight, or null when none; restart cancels it and onFailure compares against
	 * it to ignore replaced calls.
	 */
	private Call<List<Client>> clientListCall;
	private SwipeRefreshLayout swipeRefresh;
	private TextView txtNoResults;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_client);
		requestHandler = new Handler();

		Toolbar toolbar = findViewById(R.id.act_search_client_tlb);
		setSupportActionBar(toolbar);
		setTitle(null);

		seller = getIntent().getParcelableExtra("key_seller");
		if (seller == null)
		{
			Toast.makeText(this, R.string.error_no_seller, Toast.LENGTH_SHORT).show();
			finish();
		}

		swipeRefresh = findViewById(R.id.act_search_client_swr);
		swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
		swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				// Pull-to-refresh repeats the current text at once, with no debounce delay.
				handleClientName(edtClient.getText().toString(), 0);
			}
		});

		txtNoResults = findViewById(R.id.act_search_client_txt_no_results);

		rcvClients = findViewById(R.id.act_search_client_rcv);
		ListUtils.config(this, rcvClients);
		adapter = new ClientsAdapter(this, new ArrayList<Client>());
		rcvClients.setAdapter(adapter);

		edtClient = findViewById(R.id.act_search_client_edt_client);
		edtClient.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
				// Shows the list and the spinner as soon as typing starts, before the debounced
				// search answers.
				changeVisibility(true);
				if (!swipeRefresh.isRefreshing()) swipeRefresh.setRefreshing(true);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void afterTextChanged(Editable s)
			{
				// Debounce the search while the user is typing
				handleClientName(s.toString(), 2000);
			}
		});

		findViewById(R.id.act_search_client_btn_back).setOnClickListener(this);
		findViewById(R.id.act_search_client_btn_new_client).setOnClickListener(this);
		findViewById(R.id.act_search_client_btn_query_stock).setOnClickListener(this);

		swipeRefresh.setRefreshing(true);
		// Initial load with empty text, which handleClientName turns into its default query.
		handleClientName("", 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK)
		{
			if (requestCode == REQUEST_CODE_CREATE)
			{
				// This local shadows the field; checkSaleModalityFlag copies it into the field.
				Client client = data.getParcelableExtra(SearchClient.KEY_CLIENT);
				if (client == null) return;
				checkSaleModalityFlag(client);
			}
		}
	}

	@Override
	protected void onPostResume()
	{
		super.onPostResume();
		if (isFirstRun)
		{
			isFirstRun = false;
		}
		else
		{
			// Coming back from another screen reloads the list with the current text after 2000
			// ms, so a client created or edited there shows up.
			swipeRefresh.setRefreshing(true);
			handleClientName(edtClient.getText().toString(), 2000);
		}
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		// Stops the in-flight search and queued runnables so no callback updates the views while
		// the activity is stopped.
		restart();
		swipeRefresh.setRefreshing(false);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.act_search_client_btn_back:
				finish();
				break;

			case R.id.act_search_client_btn_new_client:
				openNewClientScreen(null);
				break;

			case R.id.act_search_client_btn_query_stock:
				startActivity(new Intent(this, StockQueryActivity.class));
				break;
		}
	}

	/**
	 * Shared entry point for list taps and newly created clients; the session flag decides whether
	 * a modality must be picked before the pre-sale is created.
	 */
	public void checkSaleModalityFlag(Client client)
	{
		this.client = client;
		if (UserSession.getInstance().getFlgSaleModality())
		{
			getAllModalities();
		}
		else
		{
			createNewPreSale(null);
		}
	}

	private void getAllModalities()
	{
		showLoadingDialog();
		RetrofitClient.getInstanceWithAuth().create(ModalityRequests.class)
				.getModalities().enqueue(new Callback<List<SaleModality>>()
		{
			@Override
			public void onResponse(Call<List<SaleModality>> call, Response<List<SaleModality>> response)
			{
				dismissLoadingDialog();
				if (response.isSuccessful())
				{
					final List<SaleModality> modalities = response.body();
					if (modalities == null)
					{
						// A successful response with no body is reported as a generic error.
						onError(null);
					}
					else
					{
						// Names are added in list order, so the dialog index maps straight back to
						// the list: tapping the second row passes modalities.get(1).
						ArrayAdapter<String> adapterModality = new ArrayAdapter<>(SearchClient.this, R.layout.item_modality);
						for (SaleModality modality : modalities)
							adapterModality.add(modality.getName());

						new AlertDialog.Builder(SearchClient.this, R.style.DialogTheme)
								.setTitle(R.string.label_select_modality)
								.setAdapter(adapterModality, new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog, int which)
									{
										dialog.dismiss();
										createNewPreSale(modalities.get(which));
									}
								})
								.setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog, int which)
									{
										dialog.dismiss();
										// Clearing the chosen client marks the selection as
										// abandoned.
										client = null;
									}
								})
								.create().show();
					}
				}
				else
				{
					handleRequestFailure(response);
				}
			}

			@Override
			public void onFailure(Call<List<SaleModality>> call, Throwable t)
			{
				dismissLoadingDialog();
				client = null;
				onError(t.getMessage());
				LogHelper.logEvent(t.getMessage());
			}
		});
	}

	private void createNewPreSale(SaleModality modality)
	{
		showLoadingDialog();

		PreSaleRequests request = RetrofitClient.getInstanceWithAuth().create(PreSaleRequests.class);

		Call<ResponseBody> call;
		if (modality != null)
		{
			// Codes are sent as strings; the modality variant is used only when the user picked
			// one.
			call = request.createPreSaleWithModality(String.valueOf(client.getCode()), String.valueOf(modality.getCode()));
		}
		else
		{
			call = request.createPreSale(String.valueOf(client.getCode()));
		}

		call.enqueue(new Callback<ResponseBody>()
		{
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
			{
				dismissLoadingDialog();
				// If the client was cleared while the request was running, the response is dropped
				// without navigating.
				if (client == null) return;

				if (response.isSuccessful())
				{
					try
					{
						// The body is JSON whose "codigo" integer is the new pre-sale's code; a
						// missing key or an unreadable body lands in the catch below.
						int codigo = new JSONObject(response.body().string()).getInt("codigo");

						PreSale preSale = new PreSale(codigo, client.getCode(), client.getName());

						Intent intent = new Intent(SearchClient.this, PreSaleItems.class);
						intent.putExtra("key_pre_sale", preSale);
						intent.putExtra("key_seller", seller);
						startActivity(intent);
						// Finishing removes the search screen, so going back from the items screen
						// does not return here.
						finish();

						LogHelper.logEvent(preSale.toString());
					}
					catch (JSONException | IOException e)
					{
						FirebaseCrashlytics.getInstance().recordException(e);
						onError(null);
						LogHelper.logEvent(e.getMessage());
					}
				}
				else
				{
					handleRequestFailure(response);
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t)
			{
				dismissLoadingDialog();
				onError(t.getMessage());
				LogHelper.logEvent(t.getMessage());
			}
		});
	}

	/**
	 * A non-null client opens the create screen in edit mode with the client as an extra; null
	 * opens it for creation, and only that result goes on to start a pre-sale.
	 */
	public void openNewClientScreen(Client client)
	{
		Intent intent = new Intent(this, CreateClient.class);

		int requestCode;
		if (client != null)
		{
			requestCode = REQUEST_CODE_EDIT;
			intent.putExtra(KEY_CLIENT, client);
		}
		else
		{
			requestCode = REQUEST_CODE_CREATE;
		}

		startActivityForResult(intent, requestCode);
	}

	/**
	 * Runnable posted by handleClientName; it captures the search text at the moment it is posted.
	 */
	private class GetClientsByName implements Runnable
	{
		private final String clientName;

		public GetClientsByName(String clientName)
		{
			this.clientName = clientName;
		}

		@Override
		public void run()
		{
			ClientRequests request = RetrofitClient.getInstanceWithAuth().create(ClientRequests.class);
			// Stored before enqueue so restart can cancel it and onFailure can tell whether it has
			// been replaced.
			clientListCall = request.filterClientsByName(clientName);
			clientListCall.enqueue(new Callback<List<Client>>()
			{
				@Override
				public void onResponse(Call<List<Client>> call, Response<List<Client>> response)
				{
					clientListCall = null;
					swipeRefresh.setRefreshing(false);
					if (response.isSuccessful())
					{
						List<Client> clients = response.body();
						// A null body leaves the current rows and visibility unchanged; an empty
						// list switches to the no-results text.
						adapter.update(clients);
						if (clients != null) changeVisibility(!clients.isEmpty());
					}
					else
					{
						handleRequestFailure(response);
					}
				}

				@Override
				public void onFailure(Call<List<Client>> call, Throwable t)
				{
					// A late failure from a replaced call must not touch the newer search.
					if (call != clientListCall) return;
					clientListCall = null;
					swipeRefresh.setRefreshing(false);
					LogHelper.logEvent(t.getMessage());
				}
			});
		}
	}

	/**
	 * Cancelling the call and clearing the handler queue keeps at most one search pending; this
	 * runs before every new search and on stop.
	 */
	private void restart()
	{
		if (clientListCall != null) clientListCall.cancel();
		requestHandler.removeCallbacksAndMessages(null);
	}

	private void handleClientName(String clientName, int delay)
	{
		restart();

		// An empty search falls back to the default consumer client
		if (clientName.isEmpty()) clientName = "consumidor";
		// Each text change removes the previous runnable before posting, so with the 2000 ms delay
		// only the last keystroke in a 2 s pause sends a request; a delay of 0 runs it on the next
		// message-loop pass.
		requestHandler.postDelayed(new GetClientsByName(clientName), delay);
	}

	/**
	 * Exactly one of the list and the no-results text is visible at a time.
	 */
	private void changeVisibility(boolean listIsVisible)
	{
		rcvClients.setVisibility(listIsVisible ? View.VISIBLE : View.GONE);
		txtNoResults.setVisibility(listIsVisible ? View.GONE : View.VISIBLE);
	}
}

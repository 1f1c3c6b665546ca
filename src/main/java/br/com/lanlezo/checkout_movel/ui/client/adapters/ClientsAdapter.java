/*
 * Shows the clients in a RecyclerView, with each row showing the client's CPF and name. The list
 * given to the constructor is kept and refilled in place by update. Taps go back to the hosting
 * SearchClient: the info icon opens the client for editing and the name starts the pre-sale flow.
 * For this reason, context must be a SearchClient.
 */
package br.com.lanlezo.checkout_movel.ui.client.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.lanlezo.checkout_movel.R;
import br.com.lanlezo.checkout_movel.data.models.Client;
import br.com.lanlezo.checkout_movel.ui.client.SearchClient;

import java.util.List;

public class ClientsAdapter extends RecyclerView.Adapter<ClientsAdapter.ClientHolder>
{
	private final Context context;
	/**
	 * Refilled in place by update, so the caller's list is mutated and must support clear and
	 * addAll.
	 */
	private final List<Client> clients;

	public ClientsAdapter(Context context, List<Client> clients)
	{
		this.context = context;
		this.clients = clients;
	}

	@Override
	public ClientHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_client, parent, false);
		return new ClientHolder(view);
	}

	@Override
	public void onBindViewHolder(ClientHolder holder, int position)
	{
		// The CPF comes from the client's nested data object and is turned into text with
		// String.valueOf.
		holder.txtCpf.setText(String.valueOf(clients.get(position).getData().getCpf()));
		holder.txtName.setText(clients.get(position).getName());
	}

	@Override
	public int getItemCount()
	{
		return clients.size();
	}

	public void update(List<Client> clients)
	{
		// A null list keeps the current rows instead of clearing them.
		if (clients == null) return;

		this.clients.clear();
		this.clients.addAll(clients);
		notifyDataSetChanged();
	}

	public class ClientHolder extends RecyclerView.ViewHolder implements View.OnClickListener
	{
		private final TextView txtName, txtCpf;

		public ClientHolder(View itemView)
		{
			super(itemView);

			ConstraintLayout container = itemView.findViewById(R.id.adp_client_container);
			txtCpf = itemView.findViewById(R.id.adp_client_txt_cpf);
			txtName = itemView.findViewById(R.id.adp_client_txt_name);

			// The row background is chosen by the isTablet boolean resource.
			if (context.getResources().getBoolean(R.bool.isTablet))
			{
				container.setBackgroundResource(R.drawable.bg_item_tablet);
			}
			else
			{
				container.setBackgroundResource(R.color.colorBackgroundLight);
			}

			txtName.setOnClickListener(this);
			itemView.findViewById(R.id.adp_client_img_info).setOnClickListener(this);
		}

		@Override
		public void onClick(View view)
		{
			// Ignores taps while the holder has no valid position, such as during a relayout after
			// notifyDataSetChanged.
			if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

			switch (view.getId())
			{
				case R.id.adp_client_img_info:
					((SearchClient) context).openNewClientScreen(clients.get(getAdapterPosition()));
					break;

				case R.id.adp_client_txt_name:
					((SearchClient) context).checkSaleModalityFlag(clients.get(getAdapterPosition()));
					break;
			}
		}
	}
}

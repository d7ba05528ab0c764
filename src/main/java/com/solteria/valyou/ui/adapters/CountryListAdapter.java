/*
 * Lists countries as rows with a flag, loaded by country code, and the country name. Row taps go
 * to the Context passed in when it implements Callback. The adapter holds the caller's list and
 * replaces its contents in place on resetList.
 */
package com.solteria.valyou.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteria.valyou.R;
import com.solteria.valyou.domain.models.CountryListResponseEntity;
import com.solteria.valyou.helper.BitmapHelper;

import java.util.List;

public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.ViewHolder> {

  private List<CountryListResponseEntity> mList;

  private Callback mCallback;

  public CountryListAdapter(Context context, List<CountryListResponseEntity> list) {
    mList = list;

    // Only a Context that is itself a Callback receives taps. Otherwise mCallback stays null and
    // clicks are ignored.
    if (context instanceof Callback)
      mCallback = (Callback) context;
  }

  @NonNull
  @Override
  public CountryListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);

    View itemView = inflater.inflate(R.layout.item_country, parent, false);

    return new ViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // Final, so the click lambda reports the country bound to this row.
    final CountryListResponseEntity country = mList.get(position);

    // The flag is requested again on every bind, keyed by the country code.
    BitmapHelper.loadImgFromBackend(country.getCountryCode(), holder.imgFlag);
    holder.txtName.setText(country.getCountryName());

    holder.frmRoot.setOnClickListener(v -> {
      if (mCallback != null) {
        mCallback.onClick(country);
      }
    });
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }

  /**
   * Clears and then copies into the held list. Passing that same list object would leave it empty.
   */
  public void resetList(List<CountryListResponseEntity> countryList) {
    mList.clear();
    mList.addAll(countryList);
    notifyDataSetChanged();
  }

  public interface Callback {
    void onClick(CountryListResponseEntity country);
  }

  /**
   * A non-static inner class, so each holder keeps a reference to its adapter.
   */
  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_flag)
    ImageView imgFlag;

    @BindView(R.id.txt_name)
    TextView txtName;

    @BindView(R.id.frm_root)
    FrameLayout frmRoot;

    public ViewHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);
    }
  }
}

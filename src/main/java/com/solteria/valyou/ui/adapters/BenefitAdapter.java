/*
 * Shows beneficiaries as rows with name, relation and country. Row, edit and delete taps are
 * forwarded to a Callback when the fragment or activity passed in implements it. The adapter holds
 * the caller's list object itself, so addItem, removeItem and resetItem change that list and
 * notify the view of the affected positions. The delete icon is shown only when App.mode() returns
 * 1.
 */
package com.solteria.valyou.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteria.valyou.App;
import com.solteria.valyou.R;
import com.solteria.valyou.domain.models.BeneficiaryParcelable;
import com.solteria.valyou.helper.NameHelper;

import java.util.List;

public class BenefitAdapter extends RecyclerView.Adapter<BenefitAdapter.ViewHolder> {

  private final Context mContext;
  private List<BeneficiaryParcelable> mBeneficiaryList;

  /**
   * Stays null when the owner does not implement Callback. Each click handler checks for null, so
   * taps then do nothing.
   */
  private Callback mCallback;

  public BenefitAdapter(Fragment context, List<BeneficiaryParcelable> beneficiaries) {
    mBeneficiaryList = beneficiaries;
    mContext = context.getContext();

    // The check is on the fragment itself, not its activity, so the fragment must implement
    // Callback to receive clicks.
    if (context instanceof Callback)
      mCallback = (Callback) context;
  }

  public BenefitAdapter(Activity context, List<BeneficiaryParcelable> beneficiaries) {
    mBeneficiaryList = beneficiaries;
    mContext = context;

    if (context instanceof Callback)
      mCallback = (Callback) context;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);

    // Inflate the custom layout
    View itemView = inflater.inflate(R.layout.item_benefit, parent, false);

    // Return a new holder instance
    return new ViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // Final, so the click lambdas report the beneficiary this row was bound with, even after the
    // holder is reused.
    final BeneficiaryParcelable beneficiary = mBeneficiaryList.get(position);

    // Passes each name part through NameHelper.blank and always joins the three with two single
    // spaces, whatever the parts contain.
    String name = NameHelper.blank(beneficiary.getFname()) + " " + NameHelper.blank(beneficiary.getMname())
      + " " + NameHelper.blank(beneficiary.getLname());

    holder.txtName.setText(name);
    holder.txtRelation.setText(NameHelper.na(beneficiary.getRelationValue()));
    holder.txtCountry.setText(NameHelper.na(beneficiary.getCountryName()));

    holder.llRoot.setOnClickListener(v -> {
      if (mCallback != null) {
        mCallback.onItemClicked(beneficiary);
      }
    });

    holder.imgEdit.setOnClickListener(v -> {
      if (mCallback != null) {
        mCallback.onItemEdit(beneficiary);
      }
    });

    holder.imgDelete.setOnClickListener(v -> {
      if (mCallback != null) {
        mCallback.onItemDelete(beneficiary);
      }
    });

    // The delete listener is set in every mode, but the icon is hidden unless App.mode() returns
    // 1.
    if (App.mode() == 1) {
      holder.imgDelete.setVisibility(View.VISIBLE);
    } else {
      holder.imgDelete.setVisibility(View.GONE);
    }
  }

  @Override
  public int getItemCount() {
    return mBeneficiaryList.size();
  }

  public void removeItem(BeneficiaryParcelable beneficiary) {
    // indexOf must run before remove, because afterwards the item is gone and its position cannot
    // be found for the notification.
    int index = mBeneficiaryList.indexOf(beneficiary);
    mBeneficiaryList.remove(beneficiary);
    notifyItemRemoved(index);
  }

  public void addItem(BeneficiaryParcelable beneficiary) {
    // The old size is the position where the new item lands. For example, adding to three items
    // notifies position 3.
    int index = mBeneficiaryList.size();
    mBeneficiaryList.add(beneficiary);
    notifyItemInserted(index);
  }

  public void resetItem(List<BeneficiaryParcelable> beneficiaryList) {
    // Clears and refills the held list in place. The argument must be a different list object: if
    // it is the held list, clear empties it first and nothing is re-added.
    mBeneficiaryList.clear();
    mBeneficiaryList.addAll(beneficiaryList);
    notifyDataSetChanged();
  }

  public interface Callback {
    void onItemClicked(BeneficiaryParcelable beneficiary);

    void onItemEdit(BeneficiaryParcelable beneficiary);

    void onItemDelete(BeneficiaryParcelable beneficiary);
  }

  /**
   * Holds one row's views, filled in by ButterKnife.bind from the item_benefit layout inflated in
   * onCreateViewHolder.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {

    // Member Variables for the layout views
    @BindView(R.id.txt_name)
    TextView txtName;

    @BindView(R.id.txt_relation)
    TextView txtRelation;

    @BindView(R.id.txt_country)
    TextView txtCountry;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.img_edit)
    ImageView imgEdit;

    @BindView(R.id.img_delete)
    ImageView imgDelete;


    public ViewHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);
    }
  }
}

/*
 * Collects a user's extra personal details (email, postcode, address, city, province, occupation,
 * residence and employment type) and passes them to the presenter. onCreate wires the Next button
 * and province listener, fills the residence and employment spinners locally, then calls the
 * presenter's init. init pushes provinces, occupations and the selected country back through the
 * setup and show methods. Picking a province makes the presenter load that province's cities into
 * the city spinner. Next runs validateAndPrepare; if it returns an entity, the presenter saves it
 * and calls gotoNext on success.
 */
package com.solteria.valyou.ui.personalInfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.solteria.valyou.App;
import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity;
import com.solteria.valyou.domain.local.LocalService;
import com.solteria.valyou.domain.models.CountryListResponseEntity;
import com.solteria.valyou.domain.models.DisplayableInterface;
import com.solteria.valyou.domain.models.MasterProvinceEntity;
import com.solteria.valyou.domain.models.NameValueModel;
import com.solteria.valyou.domain.models.PersonalInfoEntity;
import com.solteria.valyou.helper.Validator;
import com.solteria.valyou.provider.scheduler.SchedulerManager;
import com.solteria.valyou.ui.benefitList.BenefitListActivity;
import com.solteria.valyou.widgets.customview.UnderlinedSpinner;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoActivity
extends BaseActivity<PersonalInfoMvp.View, PersonalInfoPresenter>
implements PersonalInfoMvp.View
{
  /**
   * Public because the presenter passes this tag when its startup load fails; the private
   * DIALOG_OK tag is used for the validation message here.
   */
  public static final String DIALOG_EXIT = "DIALOG_EXIT";
  private static final String DIALOG_OK = "DIALOG_OK";

  /**
   * The bound views are package-private because PersonalInfoActivity_ViewBinding, in the same
   * package, assigns and clears them directly; making them private would break that access.
   */
  @BindView(R.id.btn_next)
  Button btnNext;

  @BindView(R.id.tinp_nat)
  TextInputLayout tinpNat;

  @BindView(R.id.edt_nat)
  EditText edtNat;

  @BindView(R.id.tinp_email)
  TextInputLayout tinpEmail;

  @BindView(R.id.edt_email)
  EditText edtEmail;

  @BindView(R.id.spn_occupation)
  UnderlinedSpinner spnOccupation;

  @BindView(R.id.tinp_post)
  TextInputLayout tinpPost;

  @BindView(R.id.edt_post)
  EditText edtPost;

  @BindView(R.id.spn_city)
  UnderlinedSpinner spnCity;

  @BindView(R.id.spn_province)
  UnderlinedSpinner spnProvince;

  @BindView(R.id.tinp_address)
  TextInputLayout tinpAddress;

  @BindView(R.id.edt_address)
  EditText edtAddress;

  @BindView(R.id.spn_residence)
  UnderlinedSpinner spnResidenceType;

  @BindView(R.id.spn_employment)
  UnderlinedSpinner spnEmploymentType;

  @Override
  protected boolean navDrawerSupported()
  {
    return false;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState)
  {
    // The bound views are used just below, so they must be available once super.onCreate returns;
    // the layout comes from layout().
    super.onCreate(savedInstanceState);
    setToolbarTitle(getString(R.string.toolbar_personal_info));
    btnNext.setOnClickListener
    (
      (v) -> {
        // validateAndPrepare returns null when any check fails; in that case nothing reaches the
        // presenter and the error markers stay on the form.
        PersonalInfoEntity personalInfoEntity = validateAndPrepare();
        if (personalInfoEntity != null)
          getPresenter().onNextClicked(personalInfoEntity);
      }
    );
    spnProvince.setItemSelectedListener
    (
      (item) -> {
        // The cast relies on the presenter filling this spinner only with MasterProvinceEntity
        // items, from its sorted province list.
        MasterProvinceEntity masterProvinceEntity = (MasterProvinceEntity) item;
        getPresenter().onProvinceSelected(masterProvinceEntity);
      }
    );
    // These two spinners are filled synchronously before init, while the province, occupation and
    // city spinners fill later from the presenter's background loads.
    setupResidenceSpinner();
    setupEmploymentTypeSpinner();
    getPresenter().init();
  }

  private void setupResidenceSpinner()
  {
    // Each entry uses the same text for both arguments, so the entity gets the same label
    // whichever of the two getCurrentIdCode reports.
    List<DisplayableInterface> list = new ArrayList<DisplayableInterface>();
    list.add(new NameValueModel("Resident", "Resident"));
    list.add(new NameValueModel("Non-Resident", "Non-Resident"));
    list.add(new NameValueModel("Permanent Resident", "Permanent Resident"));
    spnResidenceType.setItems(list);
  }

  private void setupEmploymentTypeSpinner()
  {
    List<DisplayableInterface> list = new ArrayList<DisplayableInterface>();
    list.add(new NameValueModel("Employed", "Employed"));
    list.add(new NameValueModel("Unemployed", "Unemployed"));
    list.add(new NameValueModel("Self-Employed", "Self-Employed"));
    spnEmploymentType.setItems(list);
  }

  @Nullable
  private PersonalInfoEntity validateAndPrepare()
  {
    // Occupation, city and province are sent as display names, while residence and employment come
    // from getCurrentIdCode.
    String occupation = spnOccupation.getCurrentItem().getDisplayName();
    String city = spnCity.getCurrentItem().getDisplayName();
    String province = spnProvince.getCurrentItem().getDisplayName();
    String email = edtEmail.getText().toString();
    String post = edtPost.getText().toString();
    String address = edtAddress.getText().toString();
    String residence = spnResidenceType.getCurrentIdCode();
    String employment = spnEmploymentType.getCurrentIdCode();
    // The ID type is not a form field; it depends only on App.isMykad().
    String idType = App.isMykad() ? "NRIC" : "Passport";

    // All three checks run even after one fails, so every invalid field shows its error at once. A
    // field that passes clears any error left from an earlier attempt.
    boolean isOk = true;
    if (Validator.isValidEmailFormat(email))
      tinpEmail.setError(null);
    else
    {
      tinpEmail.setError(getString(R.string.err_invalid_email));
      isOk = false;
    }

    if (Validator.isValidPost(post))
      tinpPost.setError(null);
    else
    {
      tinpPost.setError(getString(R.string.err_invalid_post));
      isOk = false;
    }

    // The address is only checked for emptiness, not for format.
    if (Validator.isEmpty(address))
    {
      tinpAddress.setError(getString(R.string.error_empty_field));
      isOk = false;
    }
    else
      tinpAddress.setError(null);

    if (!isOk)
    {
      // One summary dialog is shown in addition to the per-field errors, and no entity is built.
      showMessage(R.string.error, R.string.msg_fill_mandatory, R.drawable.ic_error, DIALOG_OK);
      return null;
    }

    // Nationality (edtNat) is only displayed and is not copied into the entity.
    PersonalInfoEntity personalInfoEntity = new PersonalInfoEntity();
    personalInfoEntity.setEmail(email);
    personalInfoEntity.setZipCode(post);
    personalInfoEntity.setAddress(address);
    personalInfoEntity.setCity(city);
    personalInfoEntity.setProvince(province);
    personalInfoEntity.setOccupation(occupation);
    personalInfoEntity.setEmploymentType(employment);
    personalInfoEntity.setResidenceType(residence);
    personalInfoEntity.setIdType(idType);

    return personalInfoEntity;
  }

  @Override
  protected int layout()
  {
    return R.layout.activity_personal_info;
  }

  @Override
  public void setupCitySpinner(List<DisplayableInterface> displayables)
  {
    spnCity.setItems(displayables);
  }

  @Override
  public void setupProvinceSpinner(List<DisplayableInterface> displayables)
  {
    spnProvince.setItems(displayables);
  }

  @Override
  public void setupOccupationSpinner(List<DisplayableInterface> displayables)
  {
    spnOccupation.setItems(displayables);
  }

  @Override
  public void showSelectedCountry(CountryListResponseEntity country)
  {
    // Fills the nationality field from the country the presenter loaded during init.
    edtNat.setText(country.getCountryName());
  }

  @Override
  @NonNull
  public PersonalInfoPresenter providePresenter()
  {
    // The presenter receives the shared LocalService and SchedulerManager instances, which it uses
    // for data access and threading.
    return new PersonalInfoPresenter(LocalService.instance(), SchedulerManager.instance());
  }

  @Override
  protected boolean canBack()
  {
    return true;
  }

  @Override
  public void gotoNext()
  {
    // finish() removes this screen, so pressing back on the benefit list does not return to the
    // form.
    startActivity(new Intent(this, BenefitListActivity.class));
    finish();
  }

  @Override
  protected boolean isSecured()
  {
    return true;
  }
}

/*
 * Wraps the activity_user_evaluation layout, whose root is a CoordinatorLayout: inflate builds the
 * tree and bind resolves eight children by id in a fixed order. Seven are kept as views and the
 * title bar is kept as a nested TitleBarCustomBinding. The four RadioButtons, the input field, the
 * list and the confirm text are final fields set once by the private constructor. A missing id
 * stops bind with a NullPointerException naming the first absent view, so none of the looked-up
 * views in a returned binding is null.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;

public final class ActivityUserEvaluationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RadioButton btnActionEvaluation1;

  @NonNull
  public final RadioButton btnActionEvaluation2;

  @NonNull
  public final RadioButton btnActionEvaluation3;

  @NonNull
  public final RadioButton btnActionEvaluation4;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarCustomBinding titleBar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private: only bind reaches it, after each lookup has returned non-null.
   */
  private ActivityUserEvaluationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioButton btnActionEvaluation1, @NonNull RadioButton btnActionEvaluation2,
      @NonNull RadioButton btnActionEvaluation3, @NonNull RadioButton btnActionEvaluation4,
      @NonNull EditText etInput, @NonNull RecyclerView recyclerView,
      @NonNull TitleBarCustomBinding titleBar, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.btnActionEvaluation1 = btnActionEvaluation1;
    this.btnActionEvaluation2 = btnActionEvaluation2;
    this.btnActionEvaluation3 = btnActionEvaluation3;
    this.btnActionEvaluation4 = btnActionEvaluation4;
    this.etInput = etInput;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params from parent and still
    // returns the layout root itself. With attachToParent true the view is added to parent here,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_user_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserEvaluationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_action_evaluation1;
      RadioButton btnActionEvaluation1 = ViewBindings.findChildViewById(rootView, id);
      if (btnActionEvaluation1 == null) {
        break missingId;
      }

      id = R.id.btn_action_evaluation2;
      RadioButton btnActionEvaluation2 = ViewBindings.findChildViewById(rootView, id);
      if (btnActionEvaluation2 == null) {
        break missingId;
      }

      id = R.id.btn_action_evaluation3;
      RadioButton btnActionEvaluation3 = ViewBindings.findChildViewById(rootView, id);
      if (btnActionEvaluation3 == null) {
        break missingId;
      }

      id = R.id.btn_action_evaluation4;
      RadioButton btnActionEvaluation4 = ViewBindings.findChildViewById(rootView, id);
      if (btnActionEvaluation4 == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The title bar is fetched as a plain View because it is handed on to
      // TitleBarCustomBinding.bind, and the field holds that nested binding rather than the view.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarCustomBinding binding_titleBar = TitleBarCustomBinding.bind(titleBar);

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all eight checks pass; the cast assumes bind was given a
      // CoordinatorLayout root.
      return new ActivityUserEvaluationBinding((CoordinatorLayout) rootView, btnActionEvaluation1,
          btnActionEvaluation2, btnActionEvaluation3, btnActionEvaluation4, etInput, recyclerView,
          binding_titleBar, tvConfirm);
    }
    // Example: if the four RadioButtons and et_input are found but recyclerView is not, id holds
    // R.id.recyclerView, so the exception names it, and title_bar and tv_confirm are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the survey prompt layout straight into a given parent and keeps typed references to its
 * seven required child views, found by id under that parent. The parent serves as the root because
 * the layout adds its children to it rather than bringing a root of its own. The constructor is
 * private, so instances come only from inflate, which fails before building anything if a view is
 * missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardazo.fonts.R;

/**
 * The survey prompt, survey_prompt (a merge layout): the question with its options and submit
 * button, the dismiss button, and the thank-you view shown once submitted.
 */
public final class SurveyPromptBinding implements ViewBinding {
  /**
   * The parent passed to inflate, not a view created by the layout.
   */
  private final ViewGroup rootView;

  public final Group multipleChoiceSurveyGroup;

  public final TextView questionText;

  public final RadioGroup options;

  public final Button submitButton;

  public final View surveyPromptDismiss;

  public final View surveyCompletedView;

  public final Button surveyCompletedButton;

  private SurveyPromptBinding(ViewGroup rootView, Group multipleChoiceSurveyGroup,
      TextView questionText, RadioGroup options, Button submitButton, View surveyPromptDismiss,
      View surveyCompletedView, Button surveyCompletedButton) {
    this.rootView = rootView;
    this.multipleChoiceSurveyGroup = multipleChoiceSurveyGroup;
    this.questionText = questionText;
    this.options = options;
    this.submitButton = submitButton;
    this.surveyPromptDismiss = surveyPromptDismiss;
    this.surveyCompletedView = surveyCompletedView;
    this.surveyCompletedButton = surveyCompletedButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Inflates survey_prompt into [parent]. */
  public static SurveyPromptBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // With a non-null parent the inflater attaches the new views to it, so the lookups below
    // search that parent.
    inflater.inflate(R.layout.survey_prompt, parent);
    // The order of these ids must match the casts and argument positions in the constructor call
    // below: views[0] is the group and views[6] is the completed button.
    int[] ids = {R.id.multiple_choice_survey_group, R.id.question_text, R.id.options,
        R.id.submit_button, R.id.survey_prompt_dismiss, R.id.survey_completed_view,
        R.id.survey_completed_button};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(parent, ids[i]);
      // The loop stops at the first id that is not found, and that id's resource name goes into
      // the exception message.
      if (views[i] == null) {
        String missingId = parent.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Each cast throws ClassCastException if the layout gives that id another view type; the
    // dismiss and completed views stay plain Views.
    return new SurveyPromptBinding(parent, (Group) views[0], (TextView) views[1],
        (RadioGroup) views[2], (Button) views[3], views[4], views[5], (Button) views[6]);
  }
}

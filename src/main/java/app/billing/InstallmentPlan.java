/*
 * Holds an installment plan's two payment counts, which are filled from JSON by SubscriptionOffer
 * or overwritten from a view's left and top edges.
 */
package app.billing;

import android.view.View;

import widget.ViewWrapper;

/** Details of a subscription's installment plan. */
public final class InstallmentPlan {

  public int commitmentPaymentsCount;
  public int subsequentCommitmentPaymentsCount;

  public InstallmentPlan(int commitmentPaymentsCount, int subsequentCommitmentPaymentsCount) {
    this.commitmentPaymentsCount = commitmentPaymentsCount;
    this.subsequentCommitmentPaymentsCount = subsequentCommitmentPaymentsCount;
  }

  public int toFormatCode() {
    // Looks up a code from a fixed table; for example, 5 gives 11, and any value not listed gives
    // 0.
    return switch (subsequentCommitmentPaymentsCount) {
      case 2 -> 10;
      case 5 -> 11;
      case 29 -> 12;
      case 42 -> 16;
      case 22 -> 1073741824;
      case 23 -> 15;
      default -> 0;
    };
  }

  public void copyFromView(ViewWrapper viewWrapper) {
    View view = viewWrapper.view;
    // Only the left and top edges are stored in the two counts.
    commitmentPaymentsCount = view.getLeft();
    subsequentCommitmentPaymentsCount = view.getTop();
    view.getRight();
    view.getBottom();
  }

  public InstallmentPlan() {}
}

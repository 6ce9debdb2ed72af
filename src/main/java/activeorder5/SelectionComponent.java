/*
 * Defines a selection contract that adds one call taking a chosen SelectedProduct to
 * SelectionBase.
 */
package activeorder5;

import selection.SelectionBase;
import ua.com.renritra.domain.models.SelectedProduct;

public interface SelectionComponent extends SelectionBase {
    void selectProduct(SelectedProduct selectedProduct2);
}

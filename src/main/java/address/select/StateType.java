/*
 * Ten named screen states, covering results, editing, loader visibility and errors.
 */
package address.select;

public enum StateType {
    Success,
    CloseWithResult,
    EditEntrance,
    EditAddress,
    ShowDoneButton,
    ShowLoader,
    HideLoader,
    HideLoaderShowButton,
    AddressDetailsError,
    AddressListError
}

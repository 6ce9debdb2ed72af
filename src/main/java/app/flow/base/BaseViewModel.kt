package app.flow.base

import ui.base2.RxViewModel

/**
 * The base of the order-flow view models that BaseFlowFragment hosts: an RxViewModel whose
 * subclasses each give the error reporter their failures go to.
 */
abstract class BaseViewModel : RxViewModel()

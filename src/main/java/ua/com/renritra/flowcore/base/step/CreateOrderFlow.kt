package ua.com.renritra.flowcore.base.step

import ua.com.renritra.flowcore.stepitems.FlowStepItem

/**
 * Holds the step chain of the create order screen.
 *
 * [items] is the list of flow steps.
 */
data class CreateOrderFlow(
        val items: List<FlowStepItem>
)

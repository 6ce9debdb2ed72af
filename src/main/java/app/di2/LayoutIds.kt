/*
 * Gives Kotlin and Java callers short names for layout resource ids from the app's R class. Each
 * entry is a const val, which compiles only because each R.layout field is a compile-time int.
 * Every use is inlined to that int, so an entry and its R.layout field can't disagree. Entries are
 * sorted by alias name in plain character order, so camelCase names come before snake_case ones
 * with the same stem (cellView before cell_block_icon).
 */
package app.di2

import ua.com.renritra.R

/** The app's layout resources under the names that the code uses for them. */
object LayoutIds {
    /**
     * The build fails on any line whose R.layout field is removed or renamed, since each alias
     * refers to it directly.
     */
    const val basicTextCell = R.layout.basic_text_cell
    const val bottomSheetSupport = R.layout.bottom_sheet_support
    const val bottom_sheet_increased_demand = R.layout.bottom_sheet_increased_demand
    const val bottom_sheet_safety = R.layout.bottom_sheet_safety
    const val caption_text_cell_view = R.layout.caption_text_cell_view
    const val car_type_block = R.layout.car_type_block
    /**
     * cellEditText and editTextCell are two aliases for two different layouts, cell_edit_text and
     * edit_text_cell.
     */
    const val cellEditText = R.layout.cell_edit_text
    const val cellPhoneNumber = R.layout.cell_phone_number
    const val cellView = R.layout.cell_view
    /**
     * Each of the four cell_block_icon aliases names its own layout resource with its own id;
     * nothing here links them.
     */
    const val cell_block_icon = R.layout.cell_block_icon
    const val cell_block_icon_first = R.layout.cell_block_icon_first
    const val cell_block_icon_second = R.layout.cell_block_icon_second
    const val cell_block_icon_third = R.layout.cell_block_icon_third
    const val cell_block_price_picker = R.layout.cell_block_price_picker
    const val cell_block_price_picker_b = R.layout.cell_block_price_picker_b
    const val charity_and_help_sheet = R.layout.charity_and_help_sheet
    const val deliveryHost = R.layout.delivery_host
    const val deliveryPayment = R.layout.delivery_payment
    const val delivery_order_details_block = R.layout.delivery_order_details_block
    const val descriptionTextCellView = R.layout.description_text_cell_view
    const val description_icon_cell_view = R.layout.description_icon_cell_view
    const val dialogAction = R.layout.dialog_action
    const val dialogChoice = R.layout.dialog_choice
    const val dialogInfo = R.layout.dialog_info
    const val editTextCell = R.layout.edit_text_cell
    const val emptyView = R.layout.empty_view
    const val errorView = R.layout.error_view
    const val fragment_add_address = R.layout.fragment_add_address
    const val fragment_base_flow = R.layout.fragment_base_flow
    const val headlineCellView = R.layout.headline_cell_view
    const val iconTextBlock = R.layout.icon_text_block
    const val itemEmptyAddress = R.layout.item_empty_address
    /**
     * If a layout file is renamed, only the right side must change for the build to pass; the
     * alias may keep the old name.
     */
    const val item_active_order_additional_services = R.layout.item_active_order_additional_services
    const val item_active_order_comment_for_driver = R.layout.item_active_order_comment_for_driver
    const val item_active_order_cost = R.layout.item_active_order_cost
    const val item_active_order_error = R.layout.item_active_order_error
    const val item_active_order_info = R.layout.item_active_order_info
    const val item_active_order_notifications = R.layout.item_active_order_notifications
    const val item_active_order_payment = R.layout.item_active_order_payment
    const val item_active_order_placeholder = R.layout.item_active_order_placeholder
    const val item_active_order_rider_info = R.layout.item_active_order_rider_info
    const val item_active_order_route_point = R.layout.item_active_order_route_point
    const val item_active_order_route_points_share = R.layout.item_active_order_route_points_share
    const val item_active_order_route_state = R.layout.item_active_order_route_state
    const val item_active_order_spacer = R.layout.item_active_order_spacer
    const val layout_eta_marker = R.layout.layout_eta_marker
    const val layout_ui_button = R.layout.layout_ui_button
    const val layout_ui_button_with_blue_button = R.layout.layout_ui_button_with_blue_button
    const val layout_ui_button_with_description = R.layout.layout_ui_button_with_description
    const val layout_ui_image_button_price_decrement_increment = R.layout.layout_ui_image_button_price_decrement_increment
    const val layout_ui_image_button_round = R.layout.layout_ui_image_button_round
    const val min_width_text_cell_view = R.layout.min_width_text_cell_view
    /**
     * pinSearching sits between min_width_text_cell_view and priceCellView because "pin" sorts
     * before "pri"; new entries go where plain character order puts them.
     */
    const val pinSearching = R.layout.pin_searching
    const val priceCellView = R.layout.price_cell_view
    const val shimmerTextCell = R.layout.shimmer_text_cell
    const val simpleTextCell = R.layout.simple_text_cell
    const val statusTextBlock = R.layout.status_text_block
    const val switchCell = R.layout.switch_cell
    const val taggableButton = R.layout.taggable_button
    const val textAndIconCellView = R.layout.text_and_icon_cell_view
    const val textBlock = R.layout.text_block
    /**
     * text_and_order_badge_cell_view follows textBlock because "B" sorts before "_" in character
     * order.
     */
    const val text_and_order_badge_cell_view = R.layout.text_and_order_badge_cell_view
    const val text_cell_view = R.layout.text_cell_view
    const val title_cell_view = R.layout.title_cell_view
    const val tooltipView = R.layout.tooltip_view
    const val view_cell_block = R.layout.view_cell_block
    const val view_quaternion_module_cell = R.layout.view_quaternion_module_cell
    const val view_triple_module_cell = R.layout.view_triple_module_cell
    /**
     * Last entry in the order; an alias placed after it must sort after walletCell.
     */
    const val walletCell = R.layout.wallet_cell
}

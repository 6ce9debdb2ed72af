/*
 * Declares slider modes, each tied to a private string code from "0" to "11" in declaration order.
 */
package order4

enum class SliderMode(private val code: String) {
    ABSOLUTE("0"),
    PERCENT("1"),
    SEEKBAR("2"),
    ABSOLUTE_GROUP_B("3"),
    PERCENT_GROUP_B("4"),
    TIPS_VS_UAH_A("5"),
    TIPS_VS_UAH_B("6"),
    TIPS_VS_UAH_C("7"),
    TIPS_VS_UAH_D("8"),
    TIPS_VALUE_OPTIONS_B("9"),
    TIPS_VALUE_OPTIONS_C("10"),
    TIPS_VALUE_OPTIONS_D("11");

    companion object
}

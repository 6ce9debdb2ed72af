/*
 * Builds a TargetingOptionsModel from a JSON item, passing the nested options.rule object to
 * RuleParser.
 */
package app.ui4

import com.lorrovia.sdk.ubform.eventengine.TargetingOptionsModel
import org.json.JSONException
import org.json.JSONObject
import rules.RuleParser

internal object TargetingOptionsParser {
    /**
     * A missing options, rule or id key throws JSONException, while a missing last_modified_at
     * becomes null.
     */
    @Throws(JSONException::class)
    fun parse(item: JSONObject) = item.run{
        TargetingOptionsModel(
                getJSONObject("options").getJSONObject("rule").run {
                    RuleParser.parse(this)
                },
                getString("id"),
                if (has("last_modified_at")) getString("last_modified_at") else null)
    }
}

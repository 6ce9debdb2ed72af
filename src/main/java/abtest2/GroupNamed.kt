/*
 * Lets any implementing type expose its group name as a string.
 */
package abtest2

interface GroupNamed {
    val groupName: String
}

package mvp

/**
 * A section contract of the order screens: the actions [N] a section sends back and the state [D]
 * it reads, each through one accessor (the screens' adapters call actions() and state()).
 */
interface OrderState<N, D> {
    interface Actions

    interface Data

    fun actions(): N

    fun state(): D

    /** The state under the name the section views read it by. */
    fun dataProvider(): D = state()
}

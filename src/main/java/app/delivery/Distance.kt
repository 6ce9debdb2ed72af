package app.delivery

/**
 * A delivery route's distance, split into the part inside the city and the suburban part (the
 * server's route "distance" city/suburban pair); neither is summed into the other.
 */
class Distance(val city: Int, val suburban: Int)

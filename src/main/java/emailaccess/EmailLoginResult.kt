package emailaccess

/**
 * What the server answered to an e-mail sign-in. [code]: 0 the mail with the link was sent and
 * polling runs, 1 the address is new (terms to accept), 8 too many attempts, -1 any other failure.
 */
data class EmailLoginResult(val code: Int)

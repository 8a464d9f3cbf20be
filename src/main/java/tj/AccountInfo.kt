package tj

/** The account info screen's name for the linked SNS account. */
typealias AccountInfo = account.AccountInfo

package flags

/** The flags of the secret menu, as its source fetches them. */
class SecretMenuFlags

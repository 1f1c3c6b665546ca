package br.com.alvonia.epwp;

/**
 * Constants shared by the EMV wrapper. Main implements this interface so it can name them without
 * a prefix.
 */
public interface Defines {

    /**
     * Result codes returned by Main's wrappers, numbered 0 to 0x25 without gaps. Main maps raw SDK
     * return values onto a few of them, such as OK, GeneralError, EmptyCandidateList and
     * TagNotFoundError.
     */
    interface EMV_Result
    {
		/// <summary>
        /// The call succeed.
        /// </summary>
        public static final int OK = 0;
    
        /// <summary>
        /// Kernel is busy.
        /// </summary>
        public static final int Running = 0x01;
    
        /// <summary>
        /// Unknown error.
        /// </summary>
        public static final int GeneralError = 0x02;
    
        /// <summary>
        /// Parameter error.
        /// </summary>
        public static final int InvalidParameterError = 0x03;
    
        /// <summary>
        /// Kernel is not initialized.
        /// </summary>
        public static final int NotInitializedError = 0x04;
    
        /// <summary>
        /// Kernel is initialized.
        /// </summary>
        public static final int AlreadyInitializedError = 0x05;
    
        /// <summary>
        /// Any timeout.
        /// </summary>
        public static final int TimeoutError = 0x06;
    
        /// <summary>
        /// Communicate Error.
        /// </summary>
        public static final int CommunicationError = 0x07;
    
        /// <summary>
        /// CRC error.
        /// </summary>
        public static final int InvalidCRCError = 0x08;
    
        /// <summary>
        /// Parity error (C-APDU).
        /// </summary>
        public static final int ParityError = 0x09;
    
        /// <summary>
        /// Wrong bit count.
        /// </summary>
        public static final int BitCountError = 0x0A;
    
        /// <summary>
        /// Collision detected PICC.
        /// </summary>
        public static final int CollisionError = 0x0B;
    
        /// <summary>
        /// Buffer overflow.
        /// </summary>
        public static final int BufferOverflowError = 0x0C;
    
        /// <summary>
        /// Buffer underflow.
        /// </summary>
        public static final int BufferUnderflowError = 0x0D;
    
        /// <summary>
        /// No enough buffer for this operation.
        /// </summary>
        public static final int BufferNotEnoughError = 0x0E;
    
        /// <summary>
        /// Can't access PICC.
        /// </summary>
        public static final int AccessDeniedError = 0x0F;
    
        /// <summary>
        /// Framing error (R-APDU).
        /// </summary>
        public static final int FramingError = 0x10;
    
        /// <summary>
        /// Transmission error on the way to PICC, this will cause the Candidate list remove current entry.
        /// </summary>
        public static final int TransmissionError = 0x11;
    
        /// <summary>
        /// Protocol error.
        /// </summary>
        public static final int ProtocolError = 0x12;
    
        /// <summary>
        /// Device authentication error.
        /// </summary>
        public static final int AuthenticationError = 0x13;
    
        /// <summary>
        /// Invalid nested format.
        /// </summary>
        public static final int InvalidFormatError = 0x14;
    
        /// <summary>
        /// No EMV card is present.
        /// </summary>
        public static final int NoCardError = 0x15;
    
        /// <summary>
        /// The kernel is not support this transaction type. 
        /// </summary>
        public static final int TransactionTypeNotSupportedError = 0x16;
    
        /// <summary>
        /// Data not loaded.
        /// </summary>
        public static final int DataLoadError = 0x17;
    
        /// <summary>
        /// Tag not found.
        /// </summary>
        public static final int TagNotFoundError = 0x18;
    
        /// <summary>
        /// Redundant primitive.
        /// </summary>
        public static final int RedundantPrimitiveDataError = 0x19;
    
        /// <summary>
        /// SFI format error.
        /// </summary>
        public static final int SFIFormatError = 0x1A;
    
        /// <summary>
        /// Please try to switch interface.
        /// </summary>
        public static final int SwitchInterface = 0x1B;
    
        /// <summary>
        /// Dose not exist mandatory data such as IFD Serial No.
        /// </summary>
        public static final int MandatoryTagNotFoundError = 0x1C;
    
        /// <summary>
        /// Tag length error for mandatory tag.
        /// </summary>
        public static final int MandatoryTagLengthError = 0x1D;
    
        /// <summary>
        /// The process interface is invalid.
        /// </summary>
        public static final int InvalidProcessInterface = 0x1E;
    
        /// <summary>
        /// The service interface is invalid.
        /// </summary>
        public static final int InvalidServiceInterface = 0x1F;
    
        /// <summary>
        /// The EP list is empty.
        /// </summary>
        public static final int EmptyEPList = 0x20;
    
        /// <summary>
        /// The kernel list is empty.
        /// </summary>
        public static final int EmptyKernelList = 0x21;

        /// <summary>
        /// The combination list is empty.
        /// </summary>
        public static final int EmptyCombinationList = 0x22;

        /// <summary>
        /// The candidate list is empty.
        /// </summary>
        public static final int EmptyCandidateList = 0x23;
    
        /// <summary>
        ///	User or cancel order.
        /// </summary>
        public static final int TransactionCanceled = 0x24;
    
        /// <summary>
        /// Transaction finished.
        /// </summary>
        public static final int TransactionFinished = 0x25;
    }
    
    /**
     * Kernel identifiers numbered 0 to 7, one value per name.
     */
    interface EMV_KernelID
    {
        public static final int OtherKAID = 0;
        public static final int JCBVisaKAID = 1;
        public static final int MasterCardKAID = 2;
        public static final int VisaKAID = 3;
        public static final int AmericanExpressKAID = 4;
        public static final int JCBKAID = 5;
        public static final int DiscoverKAID = 6;
        public static final int UnionPayKAID = 7;
    }
    
    /**
     * EMV tag IDs held as plain ints, with a multi-byte tag packed into one value, so 9F6B is
     * stored as 0x9F6B (40811). Main.getTLV switches on these values. Track1Data and Track2Data go
     * to the track readers instead of a plain tag read, and DFName can fall back to ADFName.
     * Changing a value changes that routing.
     */
    interface EMVTag
    {
        /// <summary> Tag 4F field ID. </summary>
        public static final int ADFName = 0x4F;
    
        /// <summary> Tag 84 field ID. </summary>
        public static final int DFName = 0x84;
    
        /// <summary> Tag 9F6B field ID. </summary>
        public static final int Track2Data = 0x9F6B;

        /// <summary> Tag 56 field ID. </summary>
        public static final int Track1Data = 0x56;
    }
}

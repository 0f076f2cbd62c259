package com.miribex.email;

import com.miribex.common.Copyable;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Objects;

@SuppressWarnings( "rawtypes" )
public class Attachment< T extends Attachment > implements Copyable< T >, Serializable
{
    private static final long serialVersionUID = 1L;

    private long              aproximateSize;

    /**
     * Both streams are transient, so after deserialization they are null: canOpen() returns false
     * and open() throws.
     */
    private transient BufferedInputStream bufInputStream;

    private String            fileName;

    private transient InputStream         inputStream;

    /**
     * Creates new Attachment 
     * @param inputStream the inputStream the attachment content
     * @param fileName name the name of attachment
     */
    protected Attachment( InputStream inputStream, String fileName )
    {
        this.inputStream = inputStream;
        this.fileName = fileName;
    }

    /**
     * Checks whether the {@link InputStream} was assigned to attachment on the initialization process,
     * If it is assigned, it returns {@code true} else {@code false} 
     * @return the result whether it is assigned or not
     */
    public boolean canOpen()
    {
        return inputStream == null ? false : true;
    }

    /* (non-Javadoc)
     * @see com.miribex.common.Copyable#copy(java.lang.Object)
     */
    @Override
    public T copy( T duplicate )
    {
        ( (Attachment) duplicate ).aproximateSize = aproximateSize;
        ( (Attachment) duplicate ).bufInputStream = bufInputStream;
        ( (Attachment) duplicate ).fileName = fileName;
        ( (Attachment) duplicate ).inputStream = inputStream;

        // Streams are shared by reference, not duplicated. If this attachment was already opened,
        // open() on the duplicate throws "Already Open".
        return duplicate;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals( Object obj )
    {
        if ( obj == this )
        {
            return true;
        }

        // Comparing exact classes keeps equals symmetric: a subclass instance never equals a base
        // instance.
        if ( obj == null || obj.getClass() != this.getClass() )
        {
            return false;
        }

        return equals0( obj );
    }

    protected boolean equals0( Object obj )
    {
        final Attachment attach = (Attachment) obj;
        // Only size and name take part; the streams are ignored.
        return attach.aproximateSize == aproximateSize
               && Objects.equals( attach.fileName, fileName ) ? true : false;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // The same fields as equals0, so equal attachments share a hash.
        return Objects.hash( aproximateSize, fileName );
    }

    /**
     * Returns the size of the Attachment 
     * @return 
     */
    public long getAproximateSize()
    {
        // Stays 0 until setAproximateSize is called.
        return aproximateSize;
    }

    /**
     * If its opened before returns the instance of {@code bufInputStream} else <code>null</code> 
     * @return 
     */
    public BufferedInputStream getBufInputStream()
    {
        return bufInputStream;
    }

    /**
     * Returns the file name of attachment 
     * @return 
     */
    public String getFileName()
    {
        return fileName;
    }

    /**
     * Returns the {@link InputStream} of {@link Attachment} 
     * @return 
     */
    protected InputStream getInputStream()
    {
        return inputStream;
    }

    /**
     * Opens the attachment 
     * @param byteCountPerTransaction  
     * @return the buffered inputStream of attachment
     */
    public BufferedInputStream open( int byteCountPerTransaction ) throws IOException
    {
        // open() works once per instance: a second call throws even after the buffered stream is
        // fully read.
        if ( bufInputStream != null )
        { throw new IOException( "Inputstream Already Open" ); }
        if ( inputStream == null )
        { throw new IOException( "Unable To Open Null InputStream Attachment!" ); }

        // byteCountPerTransaction becomes the buffer size; BufferedInputStream rejects values of 0
        // or less with IllegalArgumentException.
        bufInputStream = new BufferedInputStream( inputStream, byteCountPerTransaction );
        return bufInputStream;
    }

    /**
     * Sets the size of attachments
     * @param aproximateSize 
     */
    protected void setAproximateSize( long aproximateSize )
    {
        this.aproximateSize = aproximateSize;
    }

    /**
     * Sets the file name of attachment 
     * @param fileName 
     */
    protected void setFileName( String fileName )
    {
        this.fileName = fileName;
    }

    /**
     * Assigns the input stream of attachment
     * @param inputStream 
     */
    protected void setInputStream( InputStream inputStream )
    {
        this.inputStream = inputStream;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return "name : " + fileName + " size : " + aproximateSize;
    }
}
